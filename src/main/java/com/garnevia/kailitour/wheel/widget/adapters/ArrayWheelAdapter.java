/*
 * Supplies WheelView rows from a fixed array. Each index becomes a centred single-line TextView
 * with the element's text, empty slots get a blank one, and observers are kept in a
 * DataSetObservable. Nothing here notifies the observers, so a wheel shows array changes only when
 * it next asks for its rows.
 */
package com.garnevia.kailitour.wheel.widget.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter over an array; each item is shown as its toString() in a centred text row.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private Context context;
    private T[] items;
    private DataSetObservable observable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // A TextView convertView is refilled instead of building a new one; any other view, or
        // null, gets a fresh row.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : newTextView();
        // Null elements show as blank rather than as the text "null".
        tv.setText(items[index] == null ? "" : items[index].toString());
        return tv;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : newTextView();
        // Clearing the text matters when a reused row still shows an earlier item.
        tv.setText("");
        return tv;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    private TextView newTextView() {
        TextView tv = new TextView(context);
        // 8dp of vertical padding converted to pixels by the screen density, for example 16px at
        // density 2. Together with the text size, this padding sets the row's natural height.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine();
        // setTextSize(float) takes scaled pixels, so 16 follows the user's font size setting.
        tv.setTextSize(16);
        tv.setTextColor(0xFF333333);
        return tv;
    }
}
