/*
 * Carries a code and a list of DataBean entries, each holding one lineType string; data stays null
 * when unset, so callers must check it before iterating.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class LineTypesBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String lineType;

        public String getLineType() {
            return lineType;
        }
    }
}
