package com.example.marketapply.model;

import java.util.List;

/**
 * Response of a code and one notice's details.
 */
public class NoticeDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The notice's title, content, creation time and image as strings, plus a list of attachments.
     * The list is null when unset and is not copied on get.
     */
    public static class DataBean {

        private String noticeTitle;
        private String noticeContent;
        private String createTime;
        private String noticeImg;
        private List<SysNoticeAttachmentListBean> sysNoticeAttachmentList;

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getNoticeImg() {
            return noticeImg;
        }

        public List<SysNoticeAttachmentListBean> getSysNoticeAttachmentList() {
            return sysNoticeAttachmentList;
        }

        /**
         * One attachment: title, size, type and address. The size is a string, so it is shown as
         * it was received and not computed.
         */
        public static class SysNoticeAttachmentListBean {

            private String attachTitle;
            private String attachSize;
            private String attachType;
            private String attachAddr;

            public String getAttachTitle() {
                return attachTitle;
            }

            public String getAttachSize() {
                return attachSize;
            }

            public String getAttachType() {
                return attachType;
            }

            public String getAttachAddr() {
                return attachAddr;
            }
        }
    }
}
