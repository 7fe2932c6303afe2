/*
 * Shows a Snackbar with the given text anchored to a view: show uses the long duration and
 * showShort the short one.
 */
package com.garnevia.kailitour.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarUtil {

    public static void show(View view, String show) {
        Snackbar.make(view, show, Snackbar.LENGTH_LONG).show();
    }

    public static void showShort(View view, String show) {
        Snackbar.make(view, show, Snackbar.LENGTH_SHORT).show();
    }

}
