package com.example.marketapply.model;

/**
 * Response carrying a code and a data object with four integer counters. Only getters exist, so
 * nothing here changes the counters, and an unset counter reads as 0.
 */
public class ApplyEachBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int waitLook;
        private int looking;
        private int lookAccess;
        private int lookRefuse;

        public int getWaitLook() {
            return waitLook;
        }

        public int getLooking() {
            return looking;
        }

        public int getLookAccess() {
            return lookAccess;
        }

        public int getLookRefuse() {
            return lookRefuse;
        }
    }
}
