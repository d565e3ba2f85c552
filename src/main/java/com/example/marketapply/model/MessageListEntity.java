package com.example.marketapply.model;

import java.util.List;

/**
 * One page of a paged message list. current and pages hold the page number and the page count, and
 * rows holds this page's entries.
 */
public class MessageListEntity {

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
     * One message: its own id and a targetId kept apart from it, a title, a time string, and
     * isRead and type, which are stored as plain ints.
     */
    public static class RowsBean {

        private int id;
        private int targetId;
        private String title;
        private String createTime;
        private int isRead;
        private int type;

        public int getId() {
            return id;
        }

        public int getTargetId() {
            return targetId;
        }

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
