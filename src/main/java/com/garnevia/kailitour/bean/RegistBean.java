/*
 * Registration reply whose datas carries its own code as a String, distinct from the int code at
 * the top level of the reply.
 */
package com.garnevia.kailitour.bean;

public class RegistBean {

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

        private String code;

        public String getCode() {
            return code;
        }
    }
}
