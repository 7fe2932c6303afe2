/*
 * Wraps one path string; the nested image beans in this package use source instead.
 */
package com.garnevia.kailitour.bean;

public class ImageUrlBean {

    private String path;

    public String getPath() {
        return path;
    }
}
