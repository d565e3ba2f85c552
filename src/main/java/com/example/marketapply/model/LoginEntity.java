package com.example.marketapply.model;

/**
 * Login response: a code, a message, a token string and the logged-in user's profile. Every field
 * has only a getter, so the object is read as received and never changed through this class.
 */
public class LoginEntity {

    private int code;
    private String msg;
    private String token;
    private LoginUserBean loginUser;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public LoginUserBean getLoginUser() {
        return loginUser;
    }

    /**
     * The user's profile: numeric user and market ids, plus name, market name, nickname, phone,
     * avatar and push id strings.
     */
    public static class LoginUserBean {

        private int userId;
        private String userName;
        private int marketId;
        private String marketName;
        private String nickName;
        private String phonenumber;
        private String avatar;
        private String jpushId;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public int getMarketId() {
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

        /**
         * A push id kept with the login reply. MainActivity reads a separately stored id rather
         * than this one.
         */
        public String getJpushId() {
            return jpushId;
        }
    }
}
