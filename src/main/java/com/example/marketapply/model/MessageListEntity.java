package com.example.marketapply.model;

public class MessageListEntity {

    public static class RowsBean {

        private String title;
        private String createTime;
        private int isRead;
        private int type;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsRead() {
            return isRead;
        }

        public int getType() {
            return type;
        }
    }
}
