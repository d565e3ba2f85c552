package com.example.marketapply.model;

import java.util.List;

/**
 * One page of the user's applications. current and pages hold the page number and the page count,
 * and rows holds the entries. All fields are read-only here.
 */
public class MyApplyItemBean {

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
     * One application row: its id, the applyType and applyStatus integers, and text fields. The
     * text fields are the person in charge and their phone, the legal person and their phone, the
     * company, the project name and address, and the creation time as a string.
     */
    public static class RowsBean {

        private int id;
        private int applyType;
        private String headName;
        private String headPhone;
        private String legalName;
        private String legalPhone;
        private String companyName;
        private String projectName;
        private String projectAddr;
        private String createTime;
        private int applyStatus;

        public int getId() {
            return id;
        }

        public int getApplyType() {
            return applyType;
        }

        public String getHeadName() {
            return headName;
        }

        public String getHeadPhone() {
            return headPhone;
        }

        public String getLegalName() {
            return legalName;
        }

        public String getLegalPhone() {
            return legalPhone;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectAddr() {
            return projectAddr;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getApplyStatus() {
            return applyStatus;
        }
    }
}
