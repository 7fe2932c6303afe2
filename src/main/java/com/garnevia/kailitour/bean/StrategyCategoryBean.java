/*
 * Keeps only the int code of a response; absent, it reads 0.
 */
package com.garnevia.kailitour.bean;

public class StrategyCategoryBean {

    private int code;

    public int getCode() {
        return code;
    }
}
