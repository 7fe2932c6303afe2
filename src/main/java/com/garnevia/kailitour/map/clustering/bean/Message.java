/*
 * Holds a content string and a type string. It is Serializable so it can travel in an Intent or a
 * Bundle.
 */
package com.garnevia.kailitour.map.clustering.bean;

import java.io.Serializable;

public class Message implements Serializable {

    private String content;
    private String type;

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
