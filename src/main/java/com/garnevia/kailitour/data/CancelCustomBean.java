/*
 * Holds a bare status reply: a numeric code and a msg text, filled by reflection.
 */
package com.garnevia.kailitour.data;

public class CancelCustomBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
