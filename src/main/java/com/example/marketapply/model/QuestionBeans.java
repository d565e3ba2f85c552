/*
 * Holds one page of feedback entries: the page number, the page count and a list of RowsBean rows.
 * Each row nests a SysUserBean carrying a nickname and a market name. Reading those goes through
 * getSysUser() first, which returns null if that field was never set.
 */
package com.example.marketapply.model;

import java.util.List;

public class QuestionBeans {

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
     * One entry with its problem text, two image strings (full and small) and a reply; replyResult
     * and replyTime stay null until something fills them.
     */
    public static class RowsBean {

        private int feedbackStatus;
        private String problemTitle;
        /**
         * problemType and feedbackStatus are raw int codes whose meanings are not defined in this
         * class, and an unset one reads as 0.
         */
        private int problemType;
        private String problemDesc;
        private String problemImage;
        private String problemImageSmall;
        private SysUserBean sysUser;
        private String createTime;
        private String replyResult;
        private String replyTime;

        public int getFeedbackStatus() {
            return feedbackStatus;
        }

        public String getProblemTitle() {
            return problemTitle;
        }

        public int getProblemType() {
            return problemType;
        }

        public String getProblemDesc() {
            return problemDesc;
        }

        public String getProblemImage() {
            return problemImage;
        }

        public String getProblemImageSmall() {
            return problemImageSmall;
        }

        public SysUserBean getSysUser() {
            return sysUser;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReplyResult() {
            return replyResult;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public static class SysUserBean {

            private String nickName;
            private String marketName;

            public String getNickName() {
                return nickName;
            }

            public String getMarketName() {
                return marketName;
            }
        }
    }
}
