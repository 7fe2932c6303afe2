/*
 * Shows the signed-in user's travel notes in a pull-to-refresh list, with an empty-state text and
 * a title icon that opens the note release screen. onCreate binds the views and builds the list
 * adapter. Each onResume and each pull-down sets needReset and calls getMyTravels, so the first
 * batch after that replaces the list instead of being appended. getMyTravels either builds one
 * sample entry from a bundled JSON asset when Constants.isImitationData is set, or requests
 * articles for the stored phone from the server. For a server request, the result decides whether
 * the list or the empty text is shown.
 */
package com.garnevia.kailitour.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.HotStrategyListBean;
import com.garnevia.kailitour.bean.StrategyBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.TravelNoteListHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.tourIn.TravelNoteReleaseActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.ToastUtils;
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

/**
 * 我的旅游界面
 */
public class MineTravelActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    @InjectView(R.id.iv_title_right)
    ImageView iv_title_right;
    @InjectView(R.id.rl_title_right_icon)
    RelativeLayout rl_title_right_icon;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    //下拉刷新
    @InjectView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    //显示无推荐内容
    @InjectView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Kept so the adapter's holder factory can pass the activity as context.
     */
    private Activity activity;
    private DefaultAdapter mineTravel;
    /**
     * Read once in initView from shared preferences, with null given as the fallback, and sent as
     * the author filter of each request.
     */
    private String phone;
    //标签，是否正在刷新，默认没有
    private boolean isRefresh = false;
    //是否需要加载更多的标签，默认有加载更多
    boolean hasMore = true;
    //是否需要清空原数据，追加数据还是加载新数据
    boolean needReset = false;

    /**
     * 跳转到我的旅游界面
     */
    public static void toMe(Context context){
        Intent intent = new Intent(context,MineTravelActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_travel);
        // Must follow setContentView because the views are looked up in the inflated layout, and
        // initView then uses them.
        ButterKnife.inject(this);

        activity = this;

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each return to this screen, for example from the release screen, fetches again, and
        // needReset makes the new result replace the old list.
        reset();
        getMyTravels();
    }

    private void initView() {
        setTitle("我的游记");
        //刷新
        swrefresh.setOnRefreshListener(this);

        rl_title_right_icon.setVisibility(View.VISIBLE);
        iv_title_right.setImageResource(R.mipmap.travel_issue);

        phone= SharedPreferenceUtil.getString(activity,"phone",null);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row holder is a TravelNoteListHolder on item_note_list with setNeedPosition(true);
        // getHolder is the only override of DefaultAdapter.
        mineTravel = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                TravelNoteListHolder mHolder = new TravelNoteListHolder(activity,R.layout.item_note_list);
                mHolder.setNeedPosition(true);
                return mHolder;
            }
        };
        recyclerView.setAdapter(mineTravel);
        //禁用嵌套滚动
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void getMyTravels() {
        // Sample mode makes no request and shows no progress dialog.
        if(Constants.isImitationData){
            try {
                String jsonData = Utils.converStraemToString(getAssets().open("strategy.json"));
                Gson gson = new Gson();
                HotStrategyListBean response = gson.fromJson(jsonData, HotStrategyListBean.class);

                List<StrategyBean.DataBean.ArticlesBean.ContentBean> articles = new ArrayList<StrategyBean.DataBean.ArticlesBean.ContentBean>();
                //模拟该用户只发布了一次游记
                List<HotStrategyListBean.DataBean.MarvellousBean> marvellousBean = response.getData().getMarvellous().subList(0,1);
                for(int i=0;i<marvellousBean.size();i++){
                    StrategyBean.DataBean.ArticlesBean.ContentBean bean = new StrategyBean.DataBean.ArticlesBean.ContentBean();
                    // The list works on ContentBean, so the shared fields are copied across one by
                    // one from each MarvellousBean.
                    bean.setArticleCategoryId("194");
                    bean.setAuthor(marvellousBean.get(i).getAuthor());
                    bean.setAuthorImage(marvellousBean.get(i).getAuthorImage());
                    bean.setBrowse(marvellousBean.get(i).getBrowse());
                    bean.setContent(marvellousBean.get(i).getContent());
                    bean.setImage(marvellousBean.get(i).getImage());
                    bean.setTitle(marvellousBean.get(i).getTitle());
                    bean.setCreateDate(marvellousBean.get(i).getCreateDate());
                    bean.setId(marvellousBean.get(i).getId());
                    articles.add(bean);
                }
                tv_empty.setVisibility(View.GONE);
                swrefresh.setVisibility(View.VISIBLE);
                // setData is used here whatever needReset holds, so sample mode always replaces
                // the list.
                mineTravel.setData(articles);
                needReset = false;

            } catch (IOException e) {
                // If the asset cannot be read, the list stays as it was and needReset stays set.
                e.printStackTrace();
            }
        }else {
            UIUtils.showProgressDialog(this, "数据加载中...");
            Api api = RxService.createApi(Api.class, "http://admin.example/");
            // The query comes from getMyTravelsParams: the stored phone as author plus a fixed
            // category id.
            Observable<StrategyBean> observable = api.getStrategyList(getMyTravelsParams());
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StrategyBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e("e=" + e.getMessage());
                            LogUtil.d("----------onError:" + e);
                            // On failure only the dialog is closed; the list and needReset stay as
                            // they were, so the next successful load still replaces the list.
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onNext(StrategyBean strategyBean) {
                            LogUtil.e("wisely----------onNext:" + new Gson().toJson(strategyBean));
                            // A code of 0 counts as success; any other code is only logged and the
                            // views are left as they were.
                            if (strategyBean.getCode() == 0) {
                                List<StrategyBean.DataBean.ArticlesBean.ContentBean> articles = strategyBean.getData().getArticles().getContent();
                                // An empty or null result hides the whole refresh layout, shows
                                // tv_empty and leaves needReset true.
                                if (articles == null || articles.size() == 0) {
                                    tv_empty.setVisibility(View.VISIBLE);
                                    swrefresh.setVisibility(View.GONE);
                                } else {
                                    tv_empty.setVisibility(View.GONE);
                                    swrefresh.setVisibility(View.VISIBLE);

                                    LogUtil.d("wisely------------needReset:"+needReset);
                                    // Example: resume sets needReset to true, so the first
                                    // non-empty batch goes through setData and clears the flag; a
                                    // later response that arrives before the next reset goes
                                    // through addData and is appended.
                                    if (needReset) {
                                        mineTravel.setData(articles);
                                        needReset = false;
                                    } else {
                                        mineTravel.addData(articles);
                                    }
                                }

                            } else {
                                LogUtil.e("获取攻略游记列表失败");
                            }

                            UIUtils.closeProgressDialog();
                        }
                    });
        }
    }

    /**
     * Only raises the flag; the list is cleared when the next non-empty response arrives, not
     * here.
     */
    private void reset() {
        needReset = true;
    }

    /**
     * 封装请求体参数
     * @return
     */
    private HashMap<String, String> getMyTravelsParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Uses the phone read once in initView, so a phone stored while this screen is alive is
        // not picked up until it is created again.
        params.put("author", phone);
        params.put("articleCategoryId", "199");
        return params;
    }

    @OnClick({R.id.rl_title_right_icon})
    public void click(View view){
        // rl_title_right_icon's listener calls this method; any other id falls through with no
        // effect.
        switch (view.getId()){
            case R.id.rl_title_right_icon:
                //游记发布
                Intent intent = new Intent(this, TravelNoteReleaseActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // In network mode getMyTravels only starts the request, so the toast and the clearing of
        // isRefresh happen before the answer arrives. The refresh layout's own spinner is hidden
        // at once, and the progress dialog shows progress instead.
        if(!isRefresh){
            isRefresh = true;
            swrefresh.setRefreshing(false);
            reset();
            getMyTravels();

            ToastUtils.showToast(this,"刷新成功！");
            isRefresh = false;
        }
    }
}
