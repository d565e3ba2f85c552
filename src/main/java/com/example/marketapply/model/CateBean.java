/*
 * A plain data holder for a category response. The outer bean carries type, data and returnUrl
 * strings and a list of category records. Each ResultBean record holds category attributes and a
 * selected flag. Every method only reads or writes its own field, so any parsing, validation or
 * defaulting is left to the code that fills or reads these beans.
 */
package com.example.marketapply.model;

import java.util.List;

public class CateBean {

    private String type;
    private String data;
    private String returnUrl;
    /**
     * Null until setResult is called; getResult hands back this same list reference, so changes
     * made through the returned list are seen by this bean.
     */
    private List<ResultBean> result;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested, so records can be created on their own without an enclosing CateBean
     * instance, for example by a mapper that fills the result list.
     */
    public static class ResultBean {

        /**
         * Like every int field here, it reads as 0 when it was never set, so 0 cannot be told
         * apart from a missing value.
         */
        private int id;
        private String t_Cate_Name;
        /**
         * The int flag and type fields from here down take any int as given; no range or 0/1 check
         * is done in this class.
         */
        private int t_Cate_Flag;
        private String t_CateNo;
        private int t_Cate_Lever;
        private String t_ClassList;
        private int t_fid;
        private int t_ShowNo;
        private int t_IsAudit;
        private int t_IsIndex;
        private int t_Cate_Type;
        private String t_ImgUrl;
        private int t_IsTop;
        private int t_IsRed;
        private int t_IsHot;
        private String t_Remark;
        /**
         * Both dates are kept as raw strings; nothing here parses them or checks their format, so
         * comparing or sorting them is up to the caller.
         */
        private String t_CreateDate;
        private String t_UpdateDate;
        private int t_DelState;
        /**
         * The only field without the t_ prefix; it defaults to false and can be flipped by callers
         * through setSelected, independently of the other fields.
         */
        private boolean  selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getT_Cate_Name() {
            return t_Cate_Name;
        }

        public void setT_Cate_Name(String t_Cate_Name) {
            this.t_Cate_Name = t_Cate_Name;
        }

        public int getT_Cate_Flag() {
            return t_Cate_Flag;
        }

        public void setT_Cate_Flag(int t_Cate_Flag) {
            this.t_Cate_Flag = t_Cate_Flag;
        }

        public String getT_CateNo() {
            return t_CateNo;
        }

        public void setT_CateNo(String t_CateNo) {
            this.t_CateNo = t_CateNo;
        }

        public int getT_Cate_Lever() {
            return t_Cate_Lever;
        }

        public void setT_Cate_Lever(int t_Cate_Lever) {
            this.t_Cate_Lever = t_Cate_Lever;
        }

        public String getT_ClassList() {
            return t_ClassList;
        }

        public void setT_ClassList(String t_ClassList) {
            this.t_ClassList = t_ClassList;
        }

        public int getT_fid() {
            return t_fid;
        }

        public void setT_fid(int t_fid) {
            this.t_fid = t_fid;
        }

        public int getT_ShowNo() {
            return t_ShowNo;
        }

        public void setT_ShowNo(int t_ShowNo) {
            this.t_ShowNo = t_ShowNo;
        }

        public int getT_IsAudit() {
            return t_IsAudit;
        }

        public void setT_IsAudit(int t_IsAudit) {
            this.t_IsAudit = t_IsAudit;
        }

        public int getT_IsIndex() {
            return t_IsIndex;
        }

        public void setT_IsIndex(int t_IsIndex) {
            this.t_IsIndex = t_IsIndex;
        }

        public int getT_Cate_Type() {
            return t_Cate_Type;
        }

        public void setT_Cate_Type(int t_Cate_Type) {
            this.t_Cate_Type = t_Cate_Type;
        }

        public String getT_ImgUrl() {
            return t_ImgUrl;
        }

        public void setT_ImgUrl(String t_ImgUrl) {
            this.t_ImgUrl = t_ImgUrl;
        }

        public int getT_IsTop() {
            return t_IsTop;
        }

        public void setT_IsTop(int t_IsTop) {
            this.t_IsTop = t_IsTop;
        }

        public int getT_IsRed() {
            return t_IsRed;
        }

        public void setT_IsRed(int t_IsRed) {
            this.t_IsRed = t_IsRed;
        }

        public int getT_IsHot() {
            return t_IsHot;
        }

        public void setT_IsHot(int t_IsHot) {
            this.t_IsHot = t_IsHot;
        }

        public String getT_Remark() {
            return t_Remark;
        }

        public void setT_Remark(String t_Remark) {
            this.t_Remark = t_Remark;
        }

        public String getT_CreateDate() {
            return t_CreateDate;
        }

        public void setT_CreateDate(String t_CreateDate) {
            this.t_CreateDate = t_CreateDate;
        }

        public String getT_UpdateDate() {
            return t_UpdateDate;
        }

        public void setT_UpdateDate(String t_UpdateDate) {
            this.t_UpdateDate = t_UpdateDate;
        }

        public int getT_DelState() {
            return t_DelState;
        }

        public void setT_DelState(int t_DelState) {
            this.t_DelState = t_DelState;
        }
    }
}
