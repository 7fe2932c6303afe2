/*
 * Holds a status code, a message and a money amount kept at the top level as a double, not under a
 * data object.
 */
package com.garnevia.kailitour.bean;

public class GuidePriceResponse {

    private int code;
    private String message;
    private double money;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public double getMoney() {
        return money;
    }
}
