package com.example.marketapply.model;

/**
 * Response holding one notice: a code, plus a data object with the notice's id and title.
 */
public class AnnouncenmentList {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int noticeId;
        private String noticeTitle;

        public int getNoticeId() {
            return noticeId;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        /**
         * The only setter in this file, so a caller can replace the title after reading it.
         */
        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }
    }
}
