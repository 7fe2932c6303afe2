/*
 * Bare reply with only a code and a message, both read-only to other code.
 */
package com.garnevia.kailitour.bean;

public class SimpleResponse {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
