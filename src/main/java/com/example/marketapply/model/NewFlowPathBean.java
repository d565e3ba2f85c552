package com.example.marketapply.model;

import java.util.List;

/**
 * Response of a code and a list of audit-step records. Unlike the other response classes, each
 * record has a setter for every field, so a caller can fill in or change entries after they are
 * read.
 */
public class NewFlowPathBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One audit-step record. applyNo, createTime, the user's name and phone, and the project name
     * are all strings. So are opinions, refuseReason, the person in charge and their phone.
     * auditStatus is an int.
     */
    public static class DataBean {

        private String applyNo;
        private String createTime;
        private String userName;
        private String phoneNumber;
        private String projectName;
        private String opinions;
        private String refuseReason;
        private int auditStatus;
        private String headName;
        private String headPhone;
        /**
         * The score is kept as a string, not a number, so any arithmetic must parse it first.
         */
        private String pointsScore;

        public String getApplyNo() {
            return applyNo;
        }

        public void setApplyNo(String applyNo) {
            this.applyNo = applyNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getOpinions() {
            return opinions;
        }

        public void setOpinions(String opinions) {
            this.opinions = opinions;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getHeadName() {
            return headName;
        }

        public void setHeadName(String headName) {
            this.headName = headName;
        }

        public String getHeadPhone() {
            return headPhone;
        }

        public void setHeadPhone(String headPhone) {
            this.headPhone = headPhone;
        }

        public String getPointsScore() {
            return pointsScore;
        }

        public void setPointsScore(String pointsScore) {
            this.pointsScore = pointsScore;
        }
    }
}
