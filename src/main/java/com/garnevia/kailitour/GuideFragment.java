/*
 * Builds one guide page as a full-screen ImageView. The "PagerIndex" argument picks its picture
 * from a fixed set of three banner drawables, cropped to fill the page.
 */
package com.garnevia.kailitour;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 引导页: one page per "PagerIndex"
 */
public class GuideFragment extends Fragment {

    private static final int[] IMAGES = {R.drawable.banner_1, R.drawable.banner_2, R.drawable.banner_3};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(getActivity());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The index wraps modulo three, so PagerIndex 4 shows banner_2 (4 % 3 = 1). A missing key
        // reads as 0 and shows banner_1.
        image.setImageResource(IMAGES[getArguments().getInt("PagerIndex") % IMAGES.length]);
        return image;
    }
}
