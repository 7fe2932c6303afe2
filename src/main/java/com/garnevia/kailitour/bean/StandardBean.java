/*
 * Keeps just an int code from a response; it stays 0 unless filled.
 */
package com.garnevia.kailitour.bean;

public class StandardBean {

    private int code;

    public int getCode() {
        return code;
    }
}
