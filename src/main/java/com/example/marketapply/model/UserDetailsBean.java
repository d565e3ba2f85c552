/*
 * Holds a result code and a DataBean with the user's nickname, avatar, market id and market name;
 * data is null when the response carries none.
 */
package com.example.marketapply.model;

public class UserDetailsBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String nickName;
        private String avatar;
        /**
         * marketId is an int here, so an absent value reads as 0.
         */
        private int marketId;
        private String marketName;

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getMarketId() {
            return marketId;
        }

        public String getMarketName() {
            return marketName;
        }
    }
}
