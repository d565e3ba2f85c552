/*
 * Holds a result code, a token and a nested LoginUserBean with the user's id, names, market, phone
 * number and avatar.
 */
package com.example.marketapply.model;

public class RegisterBean {

    private int code;
    private String token;
    private LoginUserBean loginUser;

    public int getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    public LoginUserBean getLoginUser() {
        return loginUser;
    }

    /**
     * User profile returned with the token; marketId is a String here, while
     * UserDetailsBean.DataBean holds it as an int, so matching the two needs a conversion.
     */
    public static class LoginUserBean {

        private int userId;
        private String userName;
        private String marketId;
        private String marketName;
        private String nickName;
        private String phonenumber;
        private String avatar;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getMarketId() {
            return marketId;
        }

        public String getMarketName() {
            return marketName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
