/*
 * Holds a single image source string, which is null when never set.
 */
package com.garnevia.kailitour.bean;

public class ProductImages {

    private String source;

    public String getSource() {
        return source;
    }
}
