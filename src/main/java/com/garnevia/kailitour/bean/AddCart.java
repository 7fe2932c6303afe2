package com.garnevia.kailitour.bean;

/**
 * Carries one message string from a parsed reply, with no setter.
 */
public class AddCart {

    private String message;

    public String getMessage() {
        return message;
    }
}
