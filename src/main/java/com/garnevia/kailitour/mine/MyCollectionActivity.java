/*
 * Shows the user's collection list. toMe starts the screen. onCreate inflates the layout, binds
 * the views and then calls initView, which sets the title and builds a vertical list with divider
 * lines. The list's adapter creates its rows from CollectionGoodsHolder. loadData then fills the
 * list either with two fixed sample entries or with the server's collection list, and it toggles
 * the empty-state text to match. Of the clickable views, only the left title icon has an action,
 * which closes the screen.
 */
package com.garnevia.kailitour.mine;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.CollectionResponse;
import com.garnevia.kailitour.holder.CollectionGoodsHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.OpenApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Targets API level 23 because View.OnScrollChangeListener, which this class implements, exists
 * only from that level.
 */
@TargetApi(Build.VERSION_CODES.M)
public class MyCollectionActivity extends BaseActivity implements View.OnScrollChangeListener {
    @InjectView(R.id.tv_title_middle_text)
    TextView title;
    @InjectView(R.id.recycler)
    RecyclerView recycler;
    @InjectView(R.id.go2ListTop)
    ImageButton go2ListTop;
    @InjectView(R.id.text_nothing)
    TextView textNothing;
    @InjectView(R.id.tv_title_right)
    TextView tv_title_right;


    /**
     * Holds this activity as the Context for the layout manager and for the holders created inside
     * the anonymous adapter.
     */
    private Activity act;
    DefaultAdapter adapter;

    public static void toMe(Context context) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_route);
        // Binding must come after setContentView so the ids can be found in the inflated layout,
        // and before initView, which uses the bound fields.
        ButterKnife.inject(this);
        act = this;
        initView();
    }

    @OnClick({R.id.rl_title_left_icon, R.id.go2ListTop, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_title_left_icon:
                // The left title icon closes the screen, returning to the activity below it, such
                // as the one that called toMe.
                finish();
                break;
            case R.id.go2ListTop:
                break;

            case R.id.tv_title_right:
                break;
        }
    }


    private void initView() {
        title.setText("我的收藏");
        recycler.setLayoutManager(new LinearLayoutManager(act));
        // The adapter subclass only supplies the row holder: each call builds a new
        // CollectionGoodsHolder with the collection-goods row layout.
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new CollectionGoodsHolder(act, R.layout.holder_collection_goods);
            }
        };
        recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recycler.setAdapter(adapter);

        // Data is loaded last, so the adapter is already attached to the list when entries are
        // added.
        loadData();
    }



    private void loadData() {
        // In imitation mode the list is filled with fixed sample entries instead of server data
        if (Constants.isImitationData) {
            // Two entries are built, one carrying a company id and one a business id, each with
            // type, image, lowest price, score and name.
            List<CollectionResponse.DatasBean.EnshrinesBean> enshrinesBeanList = new ArrayList<>();
            CollectionResponse.DatasBean.EnshrinesBean enshrinesBean = new CollectionResponse.DatasBean.EnshrinesBean();
            enshrinesBean.setType("景区");
            enshrinesBean.setCompanyId("11");
            enshrinesBean.setImage("https://imgs.qunarzz.com/sight/p0/201311/25/581435d34c44340438a51592a21a2799.jpg_710x360_208cc0e0.jpg");
            enshrinesBean.setMinSellPrice(60.0);
            enshrinesBean.setScore(5.0);
            enshrinesBean.setName("黄果树瀑布");

            CollectionResponse.DatasBean.EnshrinesBean enshrinesBean1 = new CollectionResponse.DatasBean.EnshrinesBean();
            enshrinesBean1.setType("娱乐");
            enshrinesBean1.setBusinessId("17");
            enshrinesBean1.setImage("https://p0.meituan.net/mmdb/fd146c7848a0ebca36eb869dfef7c9331034607.png@292w_292h_1e_1c");
            enshrinesBean1.setMinSellPrice(29.0);
            enshrinesBean1.setScore(4.0);
            enshrinesBean1.setName("横店电影城（凯里店）");
            enshrinesBeanList.add(enshrinesBean);
            enshrinesBeanList.add(enshrinesBean1);
            // The empty-state text is hidden because the sample list always holds two entries.
            textNothing.setVisibility(View.GONE);
            adapter.addData(enshrinesBeanList);
        } else {
            OpenApi.getCollectList(this, new OpenApi.Callback<CollectionResponse.DatasBean>() {
                @Override
                public void onSuccess(CollectionResponse.DatasBean t) {
                    // The whole response is logged as JSON before it is checked.
                    LogUtil.d("tracer------" + new Gson().toJson(t));
                    // A null body changes nothing: no toast appears, and the empty-state text
                    // keeps the visibility it was given in the layout.
                    if (t != null) {
                        List<CollectionResponse.DatasBean.EnshrinesBean> list = t.getEnshrines();
                        // A missing list and an empty list are treated the same way: a toast
                        // appears and the empty-state text becomes visible.
                        if (list == null || list.size() == 0) {
                            Toast.makeText(MyCollectionActivity.this, "暂无收藏", Toast.LENGTH_SHORT).show();
                            textNothing.setVisibility(View.VISIBLE);
                        } else {
                            // A non-empty list hides the empty-state text and hands the entries to
                            // the adapter.
                            textNothing.setVisibility(View.GONE);
                            adapter.addData(list);
                        }
                    }

                }
            });
        }
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

    }
}
