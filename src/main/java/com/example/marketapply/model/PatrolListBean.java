/*
 * Holds one page of patrol records: the page number, the page count and that page's rows, each a
 * RowsBean. Each class here declares only private fields and getters. Callers can read the values
 * but cannot change them.
 */
package com.example.marketapply.model;

import java.util.List;

public class PatrolListBean {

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
     * One patrol record; createTime and rectifyEndTime stay plain strings and are never parsed
     * into dates here.
     */
    public static class RowsBean {

        private int id;
        private boolean isOverTime;
        private int patrolStatus;
        private String marketName;
        private String patrolResultName;
        private String patrolProblem;
        private String createTime;
        private String rectifyEndTime;

        public int getId() {
            return id;
        }

        public boolean getIsOverTime() {
            return isOverTime;
        }

        public int getPatrolStatus() {
            return patrolStatus;
        }

        public String getMarketName() {
            return marketName;
        }

        public String getPatrolResultName() {
            return patrolResultName;
        }

        public String getPatrolProblem() {
            return patrolProblem;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRectifyEndTime() {
            return rectifyEndTime;
        }
    }
}
