/*
 * Shows a vertical list of articles for one category id passed in the launching intent. onCreate
 * reads that id to choose the title, injects the views, builds the adapter and then loads data.
 * checkTitle must run before loadData, because both the asset filter and the request parameters
 * use articleCategoryId. Data comes from one of two sources. When Constants.isImitationData is
 * set, it is read from a bundled JSON asset and filtered by category. Otherwise a network request
 * is made and observed on the main thread. Either way the adapter receives the list and its load
 * state is set to NONE.
 */
package com.garnevia.kailitour.tourIn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.StrategyBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.tourIn.tourgov.TourGovHolder;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TourLineActivity extends BaseActivity {
    boolean hasMore = true;
    int pageNo = 1;

    /**
     * Set to this in onCreate before initView runs, so the holder factories created there can hand
     * it to each holder.
     */
    public Activity activity;

    @InjectView(R.id.rv) RecyclerView recyclerView;

    private DefaultAdapter adapter;

    private HashMap<String, String> params;

    private String articleCategoryId;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_gov);
        checkTitle();
        activity = this;
        ButterKnife.inject(this);
        initView();
        loadData();
    }

    /**
     * Reads the category id from the intent extra and sets one of five fixed titles. Any other id
     * leaves the title unchanged.
     */
    private void checkTitle() {
        articleCategoryId = getIntent().getStringExtra("articleCategoryId");

        if (articleCategoryId.equals("194")) {
            setTitle("线路资讯");
        } else if (articleCategoryId.equals("195")) {
            setTitle("美食资讯");
        } else if (articleCategoryId.equals("196")) {
            setTitle("节日资讯");
        } else if (articleCategoryId.equals("197")) {
            setTitle("活动资讯");
        } else if (articleCategoryId.equals("198")) {
            setTitle("旅游政务");
        }
    }

    private void initView() {
        // 2.设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 4.实例化适配器
        adapter = new DefaultAdapter() {
            @Override public BaseHolder getHolder() {
                return new TourGovHolder(activity, R.layout.holder_tour_gov);
            }
        };
        // 5.给recyclerView设置适配器
        recyclerView.setAdapter(adapter);
        adapter.addFootHolder(new DefaultFootHolder(activity, R.layout.item_foot));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fills the adapter once, from the source chosen by Constants.isImitationData. The network
     * path asks only for the first page.
     */
    private void loadData() {
        if (Constants.isImitationData) {
            try {
                // Offline path: reads the whole allInfo.json asset and parses it into the same
                // StrategyBean shape that the network call returns.
                String jsonData = Utils.converStraemToString(getAssets().open("allInfo.json"));
                Gson gson = new Gson();
                StrategyBean info = gson.fromJson(jsonData, StrategyBean.class);

                List<StrategyBean.DataBean.ArticlesBean.ContentBean> articles = info.getData().getArticles().getContent();

                List<StrategyBean.DataBean.ArticlesBean.ContentBean> typeBean = new ArrayList<>();

                // Keeps only articles whose category id equals the one from the intent. For
                // example, with id 195 and assets holding categories 194, 195 and 195, two
                // articles reach the adapter.
                for (int i = 0 ; i < articles.size(); i++) {
                    if (articles.get(i).getArticleCategoryId().equals(articleCategoryId)) {
                        typeBean.add(articles.get(i));
                    } else if (articles.get(i).getArticleCategoryId().equals(articleCategoryId)) {
                        typeBean.add(articles.get(i));
                    } else if (articles.get(i).getArticleCategoryId().equals(articleCategoryId)) {
                        typeBean.add(articles.get(i));
                    } else if (articles.get(i).getArticleCategoryId().equals(articleCategoryId)) {
                        typeBean.add(articles.get(i));
                    } else if (articles.get(i).getArticleCategoryId().equals(articleCategoryId)) {
                        typeBean.add(articles.get(i));
                    }
                }
                adapter.setData(typeBean);
                // Marks loading as finished once the filtered list has been handed over.
                adapter.setLoadState(DefaultAdapter.LoadState.NONE);

            } catch (IOException e) {
                // An asset read failure only prints the stack trace, so no data is set by this
                // call.
                e.printStackTrace();
            }
        } else {
            // The dialog opened here is closed either in onError or at the end of onNext.
            UIUtils.showProgressDialog(this, "数据加载中...");
            Api service = RxService.createApi(Api.class, "http://admin.example/");
            Observable<StrategyBean>observable = service.getStrategyList(getStrategyListParams());
            // The request runs on the io scheduler, and results are delivered on the main thread,
            // where the adapter is updated.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StrategyBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            UIUtils.closeProgressDialog();
                            LogUtil.e("e=" + e.getMessage());
                        }

                        @Override
                        public void onNext(StrategyBean strategyBean) {
                            // A code of 0 counts as success. Any other code only logs and leaves
                            // the list as it was, and the dialog is still closed below.
                            if (strategyBean.getCode() == 0) {
                                List<StrategyBean.DataBean.ArticlesBean.ContentBean> articles = strategyBean.getData().getArticles().getContent();
                                adapter.setData(articles);
                                adapter.setLoadState(DefaultAdapter.LoadState.NONE);
                            } else {
                                LogUtil.e("获取资讯列表失败");
                            }
                            UIUtils.closeProgressDialog();
                        }
                    });
        }
    }

    /**
     * Builds request parameters for the current category with page fixed at 1 and pageSize at 10,
     * so later pages are never requested through this method.
     */
    private HashMap<String, String> getStrategyListParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("articleCategoryId", articleCategoryId);
        params.put("page", "1");
        params.put("pageSize", "10");
        return params;
    }

    /**
     * Starts this activity with the category id under the same extra key that checkTitle reads.
     * The id must be non-null, because checkTitle calls equals on it.
     */
    public static void show(Context context, String articleCategoryId) {
        Intent intent = new Intent(context, TourLineActivity.class);
        intent.putExtra("articleCategoryId", articleCategoryId);
        context.startActivity(intent);
    }
}
