/*
 * Flat result with a type and a content string, both null when never set.
 */
package com.garnevia.kailitour.bean;

public class RegistrationGetCodeResult {

    private String content;
    private String type;

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
