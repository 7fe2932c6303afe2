/*
 * Carries only an integer status code, which reads 0 if never set.
 */
package com.garnevia.kailitour.bean;

public class EditAddressResponse {

    private int code;

    public int getCode() {
        return code;
    }
}
