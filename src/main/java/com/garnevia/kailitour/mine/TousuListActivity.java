/*
 * Shows the signed-in user's complaints as a paged list of their texts, with a title button that
 * opens the complaint form. Each resume reloads page 1 and replaces the rows, so a complaint just
 * sent shows up on return. The adapter's pull callback fetches later pages, which are appended.
 * pageNo and hasMore are the paging state shared by onResume, loadData and onPull.
 */
package com.garnevia.kailitour.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.TousuListBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.TousuHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 旅游投诉列表
 */
public class TousuListActivity extends BaseActivity implements View.OnClickListener,OnPullLoadListener {


    @InjectView(R.id.rv_tousu)
    RecyclerView recyclerView;
    public static void toMe(Context context){
        Intent intent = new Intent(context,TousuListActivity.class);
        context.startActivity(intent);
    }
    DefaultAdapter adapter;


    /**
     * Takes no arguments and sets the title through the setTitle that takes text. It shows the
     * right title button in white as the way into the form and hides the add icon.
     */
    private void setTitle(){
        setTitle("旅游投诉");
        findViewById(R.id.tv_title_right).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.tv_title_right)).setText("我要投诉");
        ((TextView)findViewById(R.id.tv_title_right)).setTextColor(Color.WHITE);
        findViewById(R.id.tv_title_right).setOnClickListener(this);
        findViewById(R.id.iv_add_note).setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tousu_list);
        ButterKnife.inject(this);
        setTitle();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every row uses a TousuHolder built from holder_tousu; the footer holder and the pull
        // listener let the adapter report load states and ask onPull for more.
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new TousuHolder(TousuListActivity.this, R.layout.holder_tousu);
            }
        };
        adapter.addFootHolder(new DefaultFootHolder(this,R.layout.item_foot));
        adapter.setOnPullLoadListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paging restarts on every resume, including the first one after onCreate, so the list is
        // fetched here and not in onCreate.
        pageNo = 1;
        hasMore = true;
        loadData(false);
    }

    boolean hasMore = true;
    int pageNo = 1;
    /**
     * Asks for page pageNo of the member's complaints, newest first: a further page is added to
     * the rows, the first one replaces them. Each row gets the complaint's content.
     */
    private void loadData(final boolean isLoadMore) {
        String username = SharedPreferenceUtil.getString(this, "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        // Pages are numbered from 1 and hold ten items; pageNo moves on only after a page arrives.
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "10");
        RxService.createApi(Api.class).getTousuList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TousuListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The footer offers a retry of the same page.
                        adapter.finishLoad(DefaultAdapter.LoadState.ERROR);
                    }

                    @Override
                    public void onNext(TousuListBean bean) {
                        List<String> list = new ArrayList<>();
                        // Only the content text of each complaint is kept for the rows.
                        for (TousuListBean.DatasBean.ToususBean tousu : bean.getDatas().getTousus()) {
                            list.add(tousu.getContent());
                        }
                        if (isLoadMore) {
                            adapter.addData(list);
                        } else {
                            adapter.setData(list);
                        }
                        // hasMore is worked out before pageNo moves on. With totalPage 3, pages 1
                        // and 2 leave hasMore true, and page 3 sets it false and makes pageNo 4.
                        // With totalPage 0 or 1, the first page ends paging.
                        hasMore = pageNo < bean.getDatas().getTotalPage();
                        pageNo++;
                        adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the title's right button is handled here; it opens the complaint form, and coming
        // back resumes this activity and reloads the list.
        switch (v.getId()) {
            case R.id.tv_title_right:
                TousuActivity.toMe(this);
                break;
        }
    }

    @Override
    public void onPull() {
        // A pull after the last page does nothing, so pages past totalPage are never requested.
        if(hasMore){
            loadData(true);
        }
    }
}
