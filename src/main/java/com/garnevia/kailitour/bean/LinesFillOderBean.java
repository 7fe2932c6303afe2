/*
 * Flat reply with a code, a message and money, which is kept as a String and must be parsed before
 * any arithmetic.
 */
package com.garnevia.kailitour.bean;

public class LinesFillOderBean {

    private int code;
    private String message;
    private String money;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMoney() {
        return money;
    }
}
