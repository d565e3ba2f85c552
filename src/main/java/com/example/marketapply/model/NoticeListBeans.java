package com.example.marketapply.model;

import java.util.List;

/**
 * One page of notices. current and pages hold the page number and the page count, and rows holds
 * this page's entries.
 */
public class NoticeListBeans {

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
     * One notice row: its integer id, plus title, content and creation time strings.
     */
    public static class RowsBean {

        private int noticeId;
        private String noticeTitle;
        private String noticeContent;
        private String createTime;

        public int getNoticeId() {
            return noticeId;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
