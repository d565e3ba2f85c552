/*
 * Holds one page of posts: the page number, the page count and the posts as RowsBean rows. Each
 * row carries its author's id, names, avatar, type and market, plus its text, two image strings
 * and a praise count. It also holds two nested lists: the users who praised it and the comments on
 * it. List fields stay null when never set, so a caller should treat null like an empty list.
 */
package com.example.marketapply.model;

import java.util.List;

public class TrendsBeans {

    private int current;
    private int pages;
    private List<RowsBean> rows;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One post; praiseNumber is a stored count and is not computed from hyDynamicPraises. A row
     * may say 3 while its list holds fewer entries, and this class does not reconcile them.
     */
    public static class RowsBean {

        private int id;
        private int userId;
        private String avatar;
        private String nickName;
        private String userName;
        private int praiseNumber;
        private String content;
        /**
         * images and imagesSmall are single strings each; any splitting into separate pictures
         * happens outside this class.
         */
        private String images;
        private String imagesSmall;
        private String createTime;
        private String userType;
        private String marketName;
        private List<HyDynamicPraisesBean> hyDynamicPraises;
        private List<HyDynamicCommentsBean> hyDynamicComments;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserName() {
            return userName;
        }

        public int getPraiseNumber() {
            return praiseNumber;
        }

        public String getContent() {
            return content;
        }

        public String getImages() {
            return images;
        }

        public String getImagesSmall() {
            return imagesSmall;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUserType() {
            return userType;
        }

        public String getMarketName() {
            return marketName;
        }

        public List<HyDynamicPraisesBean> getHyDynamicPraises() {
            return hyDynamicPraises;
        }

        public List<HyDynamicCommentsBean> getHyDynamicComments() {
            return hyDynamicComments;
        }

        /**
         * One praise, holding only the praising user's nickname and user name, with no id.
         */
        public static class HyDynamicPraisesBean {

            private String nickName;
            private String userName;

            public String getNickName() {
                return nickName;
            }

            public String getUserName() {
                return userName;
            }
        }

        /**
         * One comment from a sender to a receiver, each given by an int id plus nickname and user
         * name; a receiveId of 0 is also what an unset field reads as.
         */
        public static class HyDynamicCommentsBean {

            private int sendId;
            private String sendNickName;
            private String sendUserName;
            private int receiveId;
            private String receiveNickName;
            private String receiveUserName;
            private String content;

            public int getSendId() {
                return sendId;
            }

            public String getSendNickName() {
                return sendNickName;
            }

            public String getSendUserName() {
                return sendUserName;
            }

            public int getReceiveId() {
                return receiveId;
            }

            public String getReceiveNickName() {
                return receiveNickName;
            }

            public String getReceiveUserName() {
                return receiveUserName;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
