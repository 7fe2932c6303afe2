/*
 * Reservation reply with the usual code and message plus datas.content, a single text value; a
 * missing datas makes getDatas().getContent() throw.
 */
package com.garnevia.kailitour.bean;

public class ReservationBean {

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

        private String content;

        public String getContent() {
            return content;
        }
    }
}
