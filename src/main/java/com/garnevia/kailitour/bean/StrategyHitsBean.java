/*
 * Carries a single hit count under data.hits, with code and msg beside it; all read-only,
 * defaulting to 0 or null.
 */
package com.garnevia.kailitour.bean;

public class StrategyHitsBean {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private int hits;

        public int getHits() {
            return hits;
        }
    }
}
