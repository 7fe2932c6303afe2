/*
 * Shows the user's review screen, whose detail row opens a travel-note detail page. init reads the
 * bundled strategy.json asset, parses it with Gson and keeps the first travel entry in bean;
 * tapping relDetails turns that bean back into JSON for TravelStrategyDetail.toTravel.
 */
package com.garnevia.kailitour.quanzi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.HotStrategyListBean;
import com.garnevia.kailitour.tourIn.TravelStrategyDetail;
import com.garnevia.kailitour.utils.Utils;

import java.io.IOException;

/**
 * 我的点评
 */
public class QuanziCommentActivity extends BaseActivity {


    public static void toMe(Context context) {
        Intent intent = new Intent(context, QuanziCommentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanzi_comment);
        ButterKnife.inject(this);
        setTitle("我的点评");
        init();
    }

    private HotStrategyListBean.DataBean.TravelBean bean;
    private void init() {
        //热门游记
        try {
            // Only an IOException from opening or reading the asset is caught, leaving bean null;
            // an empty travel list would instead make get(0) throw out of onCreate.
            String json = Utils.converStraemToString(getAssets().open("strategy.json"));
            Gson gson = new Gson();
            HotStrategyListBean hotStrategyListBean = gson.fromJson(json, HotStrategyListBean.class);
             bean = hotStrategyListBean.getData().getTravel().get(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_title_left, R.id.relDetails})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.relDetails:
                // If bean is null, Gson writes the text "null", and that is what the detail screen
                // receives.
                TravelStrategyDetail.toTravel(this, new Gson().toJson(bean));
                break;
        }
    }
}
