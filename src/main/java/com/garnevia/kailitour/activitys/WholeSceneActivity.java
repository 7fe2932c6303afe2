/*
 * Opens a URL in the shared WebView screen under its own activity class. toMe sets the same "url"
 * and "title" extras that WebViewActivity reads, so loading and back handling are inherited.
 */
package com.garnevia.kailitour.activitys;

import android.content.Context;
import android.content.Intent;

/**
 * 720全景和视频介绍: the scenic spot's panorama or video page, shown by URL like WebViewActivity.
 */
public class WholeSceneActivity extends WebViewActivity {

    public static void toMe(Context context, String url, String title) {
        Intent intent = new Intent(context, WholeSceneActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
