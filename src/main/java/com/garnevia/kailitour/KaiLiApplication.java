/*
 * Saves the application context in a static field when the process starts, so getAppContext() can
 * hand it to code without one; before onCreate runs, the getter returns null.
 */
package com.garnevia.kailitour;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps the application context for code that has none at hand.
 */
public class KaiLiApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
