/*
 * Shows the shared list of picked images in a ViewPager, one ImageView per page, and keeps the
 * title at "current/total". The pager reads Bimp.tempSelectBitmapHB live for both its count and
 * its bitmaps, so the list must hold every position the pager asks for while this screen is open.
 * The starting page comes from the "ID" intent extra, which defaults to 0.
 */
package com.garnevia.kailitour.mine;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.utils.Bimp;

/**
 * Preview of the pictures picked for a review (Bimp.tempSelectBitmapHB), one per page, opened at
 * the picture whose index is the "ID" extra.
 */
public class GalleryActivity extends BaseActivity {

    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        tvTitle = (TextView) findViewById(R.id.tv_title_middle_text);
        findViewById(R.id.rl_title_left_icon).setOnClickListener(mFinishOnClickListener);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return Bimp.tempSelectBitmapHB.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is the
                // match test and destroyItem can cast the key back to a View.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(GalleryActivity.this);
                iv.setImageBitmap(Bimp.tempSelectBitmapHB.get(position).getBitmap());
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // setCurrentItem reports no page change when the position is already current (such as 0),
        // so the title is set directly here rather than left to onPageSelected.
        int position = getIntent().getIntExtra("ID", 0);
        viewPager.setCurrentItem(position);
        showIndex(position);
    }

    private void showIndex(int position) {
        // Position is zero-based but shown one-based: the third of five images reads 3/5.
        tvTitle.setText((position + 1) + "/" + Bimp.tempSelectBitmapHB.size());
    }
}
