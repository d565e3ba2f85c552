package com.example.marketapply.model;

/**
 * Response of a code and three unread counters, for messages, dynamics and questions. Unset
 * counters read as 0.
 */
public class NoReadMsgBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int messageNum;
        private int dynamicNum;
        private int questionNum;

        public int getMessageNum() {
            return messageNum;
        }

        public int getDynamicNum() {
            return dynamicNum;
        }

        public int getQuestionNum() {
            return questionNum;
        }
    }
}
