/*
 * Holds only a status code and a message text, with no data payload.
 */
package com.garnevia.kailitour.bean;

public class GetCouponBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
