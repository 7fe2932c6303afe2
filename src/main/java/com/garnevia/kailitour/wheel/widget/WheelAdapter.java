/*
 * String-based source of wheel items, with a count and a maximum length.
 */
package com.garnevia.kailitour.wheel.widget;

public interface WheelAdapter {

    int getItemsCount();

    String getItem(int position);

    int getMaximumLength();
}
