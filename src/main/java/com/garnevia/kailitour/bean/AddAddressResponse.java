/*
 * Carries one integer result code from a parsed reply.
 */
package com.garnevia.kailitour.bean;

public class AddAddressResponse {

    private int code;

    public int getCode() {
        return code;
    }
}
