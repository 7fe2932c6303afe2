/*
 * Holds a named list of ImageItem entries plus a separate count.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class ImageBucket {
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;
}
