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

    public static class RowsBean {

        private int id;
        private boolean isOverTime;

        public int getId() {
            return id;
        }

        public boolean getIsOverTime() {
            return isOverTime;
        }
    }
}
