/*
 * Holds only a message string, null unless filled.
 */
package com.garnevia.kailitour.bean;

public class DefaultResultBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
