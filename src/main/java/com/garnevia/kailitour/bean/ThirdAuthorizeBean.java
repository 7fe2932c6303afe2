/*
 * Reports through datas.isAuthorized a yes/no flag, beside code and message.
 */
package com.garnevia.kailitour.bean;

public class ThirdAuthorizeBean {

    private int code;
    private DatasBean datas;
    private String message;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public String getMessage() {
        return message;
    }

    public static class DatasBean {

        /**
         * Reads false if unset, so a missing datas field and a real false look the same.
         */
        private boolean isAuthorized;

        public boolean isIsAuthorized() {
            return isAuthorized;
        }
    }
}
