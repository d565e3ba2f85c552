package com.example.marketapply.model;

/**
 * Response of a code and one patrol record.
 */
public class PatrolDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * A patrol record: the market name, an integer patrolStatus and a result name. It also holds
     * the person in charge, the problem found and its image, the rectification image, deadline,
     * time, overdue note and content, the rectifying user, a reject record and the creation time.
     * Nested objects are null when unset.
     */
    public static class DataBean {

        private String marketName;
        private int patrolStatus;
        private String patrolResultName;
        private HeadUserBean headUser;
        private String patrolProblem;
        /**
         * The images and times are plain strings. Nothing here splits, parses or checks them.
         */
        private String imgUrlSmall;
        private String rectifyImageSmall;
        private String rectifyEndTime;
        private String rectifyTime;
        private String overdueContent;
        private String rectifyContent;
        private RectifyUserBean rectifyUser;
        private HyPatrolRejectBean hyPatrolReject;
        private String createTime;

        public String getMarketName() {
            return marketName;
        }

        public int getPatrolStatus() {
            return patrolStatus;
        }

        public String getPatrolResultName() {
            return patrolResultName;
        }

        public HeadUserBean getHeadUser() {
            return headUser;
        }

        public String getPatrolProblem() {
            return patrolProblem;
        }

        public String getImgUrlSmall() {
            return imgUrlSmall;
        }

        public String getRectifyImageSmall() {
            return rectifyImageSmall;
        }

        public String getRectifyEndTime() {
            return rectifyEndTime;
        }

        public String getRectifyTime() {
            return rectifyTime;
        }

        public String getOverdueContent() {
            return overdueContent;
        }

        public String getRectifyContent() {
            return rectifyContent;
        }

        public RectifyUserBean getRectifyUser() {
            return rectifyUser;
        }

        public HyPatrolRejectBean getHyPatrolReject() {
            return hyPatrolReject;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Contact of the person in charge: nickname and phone number.
         */
        public static class HeadUserBean {

            private String nickName;
            private String phonenumber;

            public String getNickName() {
                return nickName;
            }

            public String getPhonenumber() {
                return phonenumber;
            }
        }

        /**
         * The user who did the rectification: user name and nickname.
         */
        public static class RectifyUserBean {

            private String userName;
            private String nickName;

            public String getUserName() {
                return userName;
            }

            public String getNickName() {
                return nickName;
            }
        }

        /**
         * A rejection of the rectification: its text, its time and an image string.
         */
        public static class HyPatrolRejectBean {

            private String rejectContent;
            private String createTime;
            private String rejectImage;

            public String getRejectContent() {
                return rejectContent;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getRejectImage() {
                return rejectImage;
            }
        }
    }
}
