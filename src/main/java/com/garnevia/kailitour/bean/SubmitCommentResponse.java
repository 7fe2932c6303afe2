/*
 * Uses a boolean successful and a message instead of an int code; successful reads false when
 * unset.
 */
package com.garnevia.kailitour.bean;

public class SubmitCommentResponse {

    private String message;
    private boolean successful;

    public String getMessage() {
        return message;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
