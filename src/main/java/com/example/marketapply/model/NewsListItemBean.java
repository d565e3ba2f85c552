package com.example.marketapply.model;

import java.util.List;

/**
 * One page of news rows. current and pages hold the page number and the page count, and rows holds
 * this page's items.
 */
public class NewsListItemBean {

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
     * One news row: an integer id and an integer newsType, plus string fields for the video url,
     * source, creation time, subtitle, title and image url. Nothing here decides which of these
     * fields apply to which type.
     */
    public static class RowsBean {

        private int id;
        private int newsType;
        private String videoUrl;
        private String newsSource;
        private String createTime;
        private String subTitle;
        private String title;
        private String imgUrl;

        public int getId() {
            return id;
        }

        public int getNewsType() {
            return newsType;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getNewsSource() {
            return newsSource;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
