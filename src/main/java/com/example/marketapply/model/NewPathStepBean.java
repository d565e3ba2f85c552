package com.example.marketapply.model;

/**
 * Response of a code and one data object giving the current step of an application.
 */
public class NewPathStepBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Step state: the application's id, type and status, the step number, the audit status, the
     * user name and a creation time string. All fields are read-only here, and unset numbers read
     * as 0.
     */
    public static class DataBean {

        private int applyId;
        private int applyType;
        private int applyStatus;
        private String createTime;
        private int step;
        private int auditStatus;
        private String userName;

        public int getApplyId() {
            return applyId;
        }

        public int getApplyType() {
            return applyType;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStep() {
            return step;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getUserName() {
            return userName;
        }
    }
}
