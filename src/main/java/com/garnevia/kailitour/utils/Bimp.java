/*
 * Holds picked-image state in static fields, so every screen in the process sees the same lists
 * and flags until some code changes or clears them.
 */
package com.garnevia.kailitour.utils;

import com.garnevia.kailitour.bean.ImageItem;

import java.util.ArrayList;

/**
 * Images picked for a review, shared between the review screen and the picker.
 */
public class Bimp {
    /** Number of picked images already shown. */
    public static int max = 0;
    /** Set when the review screen opens, so the picker fills tempSelectBitmapHB. */
    public static boolean HBture = false;
    public static ArrayList<ImageItem> tempSelectBitmapHB = new ArrayList<>();
    public static ArrayList<ImageItem> tempSelectBitmapInfo = new ArrayList<>();
}
