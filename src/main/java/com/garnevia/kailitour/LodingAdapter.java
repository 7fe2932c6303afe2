/*
 * Feeds a ViewPager from a list of fragments that the caller builds, one page per entry. The same
 * list reference is kept, so the page count and pages follow whatever the caller holds in it.
 */
package com.garnevia.kailitour;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 引导页适配器
 */
public class LodingAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public LodingAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
