/*
 * Shows a tour product's detail: a banner, the product name fetched from the server, and one
 * scroll view holding three sections that a three-tab bar jumps between. toMe starts the activity
 * with a productId extra. onCreate binds the views, sets up the title bar, banner, tabs and day
 * list, then calls loadData. loadData sends productId with the account details on an io thread
 * and, back on the main thread, hands a successful response to setData. Selecting or reselecting a
 * tab calls scrollToPosition, which scrolls scroll_all until that section's anchor view reaches
 * the top.
 */
package com.garnevia.kailitour.customtour;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tmall.ultraviewpager.UltraViewPager;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.LineDetailResponse;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.shopIn.ViewPagerItem;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The annotated fields are filled by ButterKnife.inject in onCreate and are null before that call.
 */
public class CustomTourDetailActivity extends BaseActivity {

    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.tabs)
    TabLayout tabLayout;
    @InjectView(R.id.tv_custom_commit)
    TextView tv_custom_commit;
    @InjectView(R.id.rv_right)
    RecyclerView recyclerView;
    @InjectView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @InjectView(R.id.rl_title_left_icon)
    RelativeLayout rlTitleLeftIcon;
    @InjectView(R.id.tv_title_middle_text)
    TextView tvTitleMiddleText;
    @InjectView(R.id.iv_arrow_title)
    ImageView ivArrowTitle;
    @InjectView(R.id.ll_title_name)
    LinearLayout llTitleName;
    @InjectView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @InjectView(R.id.rl_title_right_icon)
    RelativeLayout rlTitleRightIcon;
    @InjectView(R.id.tv_title_right)
    TextView tvTitleRight;
    @InjectView(R.id.iv_add_note)
    TextView ivAddNote;//加入行程
    @InjectView(R.id.tv_complete)
    TextView tvComplete;//点评完成按钮
    @InjectView(R.id.tv_edit)
    TextView tvEdit;
    @InjectView(R.id.divider)
    View divider;
    @InjectView(R.id.viewpager)
    UltraViewPager viewpager;
    @InjectView(R.id.tv_1_tab)
    TextView tv1Tab;
    @InjectView(R.id.ll_1_tab)
    LinearLayout ll1Tab;
    @InjectView(R.id.tv_2_tab)
    TextView tv2Tab;
    @InjectView(R.id.ll_3_tab)
    LinearLayout ll3Tab;
    @InjectView(R.id.scroll_all)
    ScrollView scroll_all;
    /**
     * Read from the intent in onCreate, 0 when the extra is absent, and sent to the server as the
     * pid parameter.
     */
    private int productId;
    /**
     * Created on the main thread together with the activity, so runnables posted to it run on the
     * UI thread after the current message.
     */
    private Handler handler = new Handler();

    /**
     * Same object as this, kept as a Context for the anonymous listeners and the subscriber.
     */
    Activity activity;
    DefaultAdapter adapter;
    LineDetailResponse.DataBean dataX;
    ViewPagerItem viewPagerItem;

    //标签点击：提示位置，并选中对应的标签
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag must be an Integer; a view with no tag fails here on unboxing. Index 0 only
            // shows a toast. Indexes 1 and 2 also select that tab, and any other index does
            // nothing.
            int pos = (Integer) view.getTag();
            if (pos == 0) {
                ToastUtils.showToast(activity, "1");
            } else if (pos == 1) {
                ToastUtils.showToast(activity, "2");
                TabLayout.Tab tab = tabLayout.getTabAt(pos);
                if (tab != null) {
                    // Selecting the tab fires the tab listener set in onCreate, through either
                    // onTabSelected or onTabReselected, and both of these scroll to the section.
                    tab.select();
                }
            } else if (pos == 2) {
                ToastUtils.showToast(activity, "3");
                TabLayout.Tab tab = tabLayout.getTabAt(pos);
                if (tab != null) {
                    tab.select();
                }
            }
        }
    };

    /**
     * The extra key "productId" must match the key onCreate reads back.
     */
    public static void toMe(Context context, int productId) {
        Intent intent = new Intent(context, CustomTourDetailActivity.class);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_tour_detail);
        // Must follow setContentView, since the views are looked up in the layout just set.
        ButterKnife.inject(this);

        activity = this;
        setTitle("详情页");

        // This is the same view that the injector bound to ivTitleRight, looked up again here by
        // id.
        ImageView rightImage=findViewById(R.id.iv_title_right);
        rightImage.setImageResource(R.mipmap.icon_title_share_2);
        findViewById(R.id.rl_title_right_icon).setVisibility(View.VISIBLE);

        initBanner();

        // Must be read before loadData, which sends this value as pid.
        productId=getIntent().getIntExtra("productId",0);

        // The order of the tabs fixes positions 0, 1 and 2, which scrollToPosition maps to ll1Tab,
        // tv2Tab and ll3Tab.
        tabLayout.addTab(tabLayout.newTab().setText("行程特色"));
        tabLayout.addTab(tabLayout.newTab().setText("6日行程"));
        tabLayout.addTab(tabLayout.newTab().setText("参考报价"));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                scrollToPosition(position);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                } else if (tab.getPosition() == 1) {
                } else if (tab.getPosition() == 2) {
                }
            }

            // Tapping the tab that is already selected does not fire onTabSelected, so reselection
            // scrolls again to bring its section back to the top.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                scrollToPosition(position);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row of the day list is a DayHolder built on the outline-of-travel layout.
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new DayHolder(activity, R.layout.holder_outline_of_travel);
            }
        };
        recyclerView.setAdapter(adapter);

        loadData();
    }

    /**
     * Builds the banner item and asks it to load content for the given key. What happens with the
     * result is handled inside ViewPagerItem.
     */
    private void initBanner() {
        viewPagerItem = new ViewPagerItem(this);
        viewPagerItem.loadData("qdypcxianlu");
    }

    //滚动到指定位置
    private void scrollToPosition(int position) {
        //先移动到顶部
        scroll_all.smoothScrollTo(0, 0);
        // The section lookup is posted to run after the current message, once the scroll back to
        // the top has been started. The section's Y within the scroll content is then used as the
        // scroll offset.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Any position other than 1 or 2 falls back to the first section, so view is
                // always set before it is used.
                View view=null;
                int topbarHight = 8;
                //获取Y
                if (position == 0) {

                    topbarHight =ll1Tab.getHeight();
                    view=ll1Tab;

                } else if (position == 1) {
                    topbarHight =tv2Tab.getHeight();
                    view=tv2Tab;
                } else if (position == 2) {
                    topbarHight =ll3Tab.getHeight();
                    view=ll3Tab;
                }else {
                    topbarHight =ll1Tab.getHeight();
                    view=ll1Tab;
                }
                int[] location=new int[2];
                // getLocationOnScreen fills [x, y] in screen pixels, here for both the anchor and
                // the scroll view.
                view.getLocationOnScreen(location);
                int[] scrollLocation=new int[2];
                scroll_all.getLocationOnScreen(scrollLocation);
                // Turns the anchor's screen Y into its offset within the scroll content: its
                // distance below the scroll view's top, plus how far the content is already
                // scrolled. Example: anchor at screen Y 900, scroll view at 200 and scrollY 300
                // gives 900 - 200 + 300 = 1000. Adding getScrollY keeps the result right even
                // while the earlier scroll back to the top is still under way.
                int top = location[1]-scrollLocation[1]+scroll_all.getScrollY();
                scroll_all.smoothScrollTo(0, top);
            }
        });
    }

    /**
     * Shows a progress dialog, then requests the detail for productId. The dialog is closed in
     * onCompleted or onError. The response is used only when it is non-null with code 0; any other
     * code shows the server's message in a toast.
     */
    private void loadData() {


        final Map<String, String> params = getParams_2();
        UIUtils.showProgressDialog(activity, "数据加载中...");
        Api request = RxService.createApi(Api.class);
        Observable<LineDetailResponse> topicResponseObservable = request.getHotlineDetail(params);
        topicResponseObservable
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Subscriber<LineDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.e("wisely", "onCompleted: ");
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("wisely", "错误信息：" + e.toString());
                        UIUtils.closeProgressDialog();
                        ToastUtils.showToast(activity, "数据出错");

                    }

                    @Override
                    public void onNext(LineDetailResponse response) {
                        // Logs the whole response as JSON on each delivery, at error level under
                        // the tag "wisely".
                        Log.e("wisely", "onNext: " + new Gson().toJson(response));

                        if (response != null) {
                            int code = response.getCode();

                            // Only code 0 counts as success; a null response is dropped without
                            // any toast.
                            if (code == 0) {

                                LineDetailResponse.DataBean data = response.getData();

                                setData(data);

                            } else {
                                Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Fills in only the product name. data and its product must both be non-null, since neither is
     * checked.
     */
    private void setData(LineDetailResponse.DataBean data) {
        String productName = data.getProduct().getProductName();
        tv_name.setText(productName);
    }

    /**
     * Builds the request map: the application key, the account, a signature that Utils.sign
     * computes from the account, and pid as a decimal string, so 42 becomes "42".
     */
    private Map<String, String> getParams_2() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("appkeys", "YOUR_APP_KEY");// 每个品牌对应唯一的appkey
        params.put("account", Constants.account); // 申请的API 账号
        params.put("sign", Utils.sign(Constants.account)); //每一次请求都要验证签名
        params.put("pid",productId+"");

        return params;
    }


    private void goCustom() {
        CustomRouteActivity.toMe(activity, null);
    }

    /**
     * The injector binds both ids to this method. The left title icon finishes the activity.
     */
    @OnClick({R.id.tv_custom_commit, R.id.rl_title_left_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_custom_commit:
                break;
            case R.id.rl_title_left_icon:
                finish();
                break;

        }
    }
}
