/*
 * Holds only a status code and msg, with no data payload.
 */
package com.garnevia.kailitour.bean;

public class CustomTravelBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
