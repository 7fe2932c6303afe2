/*
 * Wires the title bar's back arrow, search text and cart icon to one click handler. The cart icon
 * opens the shopping cart screen for the host activity, and the back arrow finishes that activity.
 */
package com.garnevia.kailitour.shopIn;

import android.app.Activity;
import android.view.View;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.mine.ShopCartActivity;

public class BannerItem extends Item implements View.OnClickListener{
    public BannerItem(Activity activity) {
        super(activity);
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_title_back).setOnClickListener(this);
        findViewById(R.id.tv_search_text).setOnClickListener(this);
        findViewById(R.id.iv_shopping_cart).setOnClickListener(this);
    }

    public void setData() {

    }

    @Override
    public void onClick(View v) {
        // Search-text clicks match no case here, and the host activity later replaces that
        // listener with its own.
        switch (v.getId()){
           case R.id.iv_shopping_cart:
               ShopCartActivity.show(activity);
               break;
           case R.id.iv_title_back:
               activity.finish();
               break;

        }
    }
}
