/*
 * Shows a searchable, paged list of specialty products. onCreate wires the list, its footer, the
 * pull listener and the search box, then requests the first page without a keyword. Every request
 * goes through loadData, whose parameters are read from the shared keywords and pageIndex fields.
 * setData either replaces or appends the returned page depending on needReset, advances pageIndex
 * and tells the adapter whether more pages exist. A search action calls reset before loadData, so
 * the new keyword starts again from page one and replaces the old results.
 */
package com.garnevia.kailitour.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.SpecialtyListBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;
import com.garnevia.kailitour.shopIn.NativeProductHolder;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SnackbarUtil;
import com.garnevia.kailitour.utils.SystemUtil;
import com.garnevia.kailitour.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductSearchActivity extends BaseActivity implements TextView.OnEditorActionListener, OnPullLoadListener {


    @InjectView(R.id.et)
    EditText editText;

    @InjectView(R.id.rv)
    RecyclerView recyclerView;
    Activity activity;
    DefaultAdapter adapter;
    String keywords;

    /**
     * Becomes false once a page comes back empty or null; onPull then stops requesting pages, and
     * finishLoad is told NONE.
     */
    private boolean hasMore = true;
    /**
     * The next page to request. It starts at 1 and advances only after a page has arrived, so a
     * failed request retries the same page.
     */
    private int pageIndex = 1;
    /**
     * Set by reset so the next received page replaces the adapter's data instead of appending to
     * it; it is cleared once that page is applied.
     */
    private boolean needReset = false;

    public static void toMe(Context context) {

        Intent intent = new Intent(context, ProductSearchActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_product);

        ButterKnife.inject(this);
        activity = this;

        ((TextView) this.findViewById(R.id.title)).setText("特产搜索");

        this.findViewById(R.id.btnReturn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductSearchActivity.this.finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row is a NativeProductHolder; the footer added below shows the state passed to
        // finishLoad.
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new NativeProductHolder(activity, R.layout.holder_native_product);
            }
        };
        adapter.addFootHolder(new DefaultFootHolder(activity, R.layout.item_foot));
        adapter.setOnPullLoadListener(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);

        editText.setOnEditorActionListener(this);

        // keywords is still null here, so the first request carries no searchValue.
        loadData();
    }


    private void loadData() {

        Map<String, String> params = initParams();
        Api api = RxService.createApi(Api.class);

        Observable<SpecialtyListBean> observable = api.QuerySpecialtyList(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SpecialtyListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        SnackbarUtil.show(recyclerView, "加载失败，请检查网络");
                        // Keeps the previous hasMore, so after a failure the footer can still
                        // offer to load again for the same page.
                        adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                    }

                    @Override
                    public void onNext(SpecialtyListBean specialtyListBean) {
                        if (specialtyListBean != null) {
                            int code = specialtyListBean.getCode();
                            // Only code 0 carries a product page; any other code just shows the
                            // server's message.
                            if (code == 0) {
                                SpecialtyListBean.Datas datasBean = specialtyListBean.getDatas();
                                setData(datasBean);
                            } else {
                                SnackbarUtil.show(recyclerView, specialtyListBean.getMessage());
                            }
                        }
                        LogUtil.e("specialtyListBean=" + specialtyListBean);
                    }

                });


    }

    private Map<String, String> initParams() {
        Map<String, String> params = new HashMap<>();

        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("pageSize", "10");
        // pageIndex is read when the request is built, which is why reset must run before
        // loadData.
        params.put("pageIndex", pageIndex + ""); // 页码
        // An empty or null keyword leaves searchValue out, so the request is unfiltered.
        if (!TextUtils.isEmpty(keywords))
            params.put("searchValue", keywords); // 关键字

        return params;
    }

    private void setData(SpecialtyListBean.Datas datasBean) {
        List<SpecialtyListBean.Product> list = datasBean.getProduct();

        // 判断是否有更多
        hasMore = list != null && list.size() != 0;
        // 设置加数据模式，刷新或加载更多
        if (needReset) {
            adapter.setData(list);
            needReset = false;
        } else {
            adapter.addData(list);
        }
        // Advances even for an empty page. For example, a search whose first page is empty leaves
        // pageIndex at 2 and hasMore false.
        pageIndex++;
        adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
    }

    /**
     * Prepares a fresh search: page 1, paging re-enabled, and the next result replacing the
     * current list.
     */
    private void reset() {
        hasMore = true;
        pageIndex = 1;
        needReset = true;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a search. The method returns true for every
        // action, so the editor treats all of them as handled.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SystemUtil.hideInputMethod(this, editText);

            reset();
            // Trimmed, so a blank entry becomes empty and searches without a keyword.
            keywords = editText.getText().toString().trim();
            loadData();
            Log.d("devtag", "------devtag-----done");
        } else {
            Log.d("devtag", "------devtag-----null-done--" + actionId);
        }
        return true;
    }

    @Override
    public void onPull() {
        // Pulls after an empty page do nothing until a new search calls reset.
        if (hasMore) {
            loadData();
        }
    }

}
