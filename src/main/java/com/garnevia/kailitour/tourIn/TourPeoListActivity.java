/*
 * Lists guides read from a bundled JSON asset, with the asset chosen by an integer type from the
 * launching intent. openMe starts the activity with that type, and onCreate reads it before
 * initView and initData run. initView sets up a divider-separated vertical list, and initData
 * hands the parsed products to the adapter. Clicks on the back and search views arrive in
 * onViewClicked through the injector.
 */
package com.garnevia.kailitour.tourIn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.SearchActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.DaoYouListResponse;
import com.garnevia.kailitour.holder.GuideHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class TourPeoListActivity extends BaseActivity {

    private Context context;

    DefaultAdapter mAdapter;
    @InjectView(R.id.tourList) RecyclerView tourList;
    /**
     * Type 0, which is also the default when the extra is missing, selects tourGuideList.json. Any
     * other value selects jjyList.json.
     */
    int type = 0;

    public static void openMe(Context context, int type){
        Intent go2 = new Intent(context,TourPeoListActivity.class);
        go2.putExtra("type",type);
        context.startActivity(go2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_tourpeo_list);
        ButterKnife.inject(this);
        type = getIntent().getIntExtra("type",0);
        initView();
        initData();
    }

    private void initView() {
        tourList.setLayoutManager(new LinearLayoutManager(this));
        tourList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new DefaultAdapter() {
            @Override public BaseHolder getHolder() {
                // Each row is a GuideHolder built on the holder_guide_list layout.
                return new GuideHolder(TourPeoListActivity.this, R.layout.holder_guide_list);
            }
        };
        tourList.setAdapter(mAdapter);
    }

    private void initData() {
        try {
            InputStream inputStream = null;
            if (type == 0) {
                 inputStream = getAssets().open("tourGuideList.json");
            } else {
                inputStream = getAssets().open("jjyList.json");
            }
            // Both assets are parsed into DaoYouListResponse, so both must follow its
            // datas.products layout.
            String jsonData = Utils.converStraemToString(inputStream);
            Gson gson = new Gson();
            DaoYouListResponse response=gson.fromJson(jsonData,DaoYouListResponse.class);
            List<DaoYouListResponse.DatasBean.ProductsBean> list=response.getDatas().getProducts();
            mAdapter.setData(list);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.back, R.id.et_search_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Search opens only when Constants.isImitationData is set; otherwise the click does
            // nothing. Type 1 passes a different search keyword from type 0, and any other type
            // uses the type 0 keyword.
            case R.id.et_search_line:
                if (Constants.isImitationData) {
                    String types = "导游";
                    if (type ==1){
                        types = "讲解员";
                    }
                    SearchActivity.toMe(this,types);
                }
                break;
        }
    }
}
