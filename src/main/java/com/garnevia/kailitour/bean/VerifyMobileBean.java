/*
 * Returns under datas a mobile number and a String code, beside an outer int code and message.
 */
package com.garnevia.kailitour.bean;

public class VerifyMobileBean {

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
         * This inner code is a String and distinct from the outer int code; getDatas().getCode()
         * and getCode() are not the same value.
         */
        private String code;
        private String mobile;

        public String getCode() {
            return code;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
