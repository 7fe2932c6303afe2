/*
 * Wraps an AutoScrollViewPager that fills the frame and turns every 3 seconds. setImagesUrl builds
 * one ImageView per URL, loads each through Glide, hands the list to MyPagerAdapter and starts the
 * timer. Wrap-around and pause-on-touch come from the pager's defaults.
 */
package com.garnevia.kailitour.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garnevia.kailitour.adapters.MyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: one page per image URL (http or "android.resource://" strings), turning by itself
 * every few seconds and wrapping around at the end.
 */
public class FlyBanner extends FrameLayout {

    private AutoScrollViewPager pager;

    public FlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new AutoScrollViewPager(context);
        pager.setInterval(3000);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the pages with the given images, starting again at the first one.
     */
    public void setImagesUrl(List<String> urls) {
        // A new adapter on each call makes the pager start over at the first page. An empty list
        // gives a pager with no pages, which the timer then leaves alone.
        List<View> views = new ArrayList<View>();
        for (String url : urls) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(url).into(iv);
            views.add(iv);
        }
        pager.setAdapter(new MyPagerAdapter(views));
        // startAutoScroll removes any pending run first, so calling setImagesUrl again does not
        // speed up the turns.
        pager.startAutoScroll();
    }
}
