/*
 * Shows a styled Baidu map with category filters, a keyword search and a bottom panel that lists
 * results or one tapped place. At startup it copies the style asset, configures the map and
 * measures the screen to get the panel's collapsed and expanded y positions. It then builds the
 * marker cluster and a selection helper over all the filter buttons, and each onResume selects 景点
 * and loads it. A filter change flows through getSelectStr, which joins the chosen labels, to
 * getSelectNetData, which reads a bundled JSON asset in imitation mode or calls the server;
 * setMapData then hands the result to the cluster. showBottom keeps the panel's state in
 * isBottomShow and isSingleItem and animates it between the two positions, and marker taps come
 * back through onItemClick to fill the item card.
 */
package com.garnevia.kailitour.map;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.MapSerachInfo;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.map.clustering.bean.MapBottomSearchHolder;
import com.garnevia.kailitour.map.clustering.bean.MapItem;
import com.garnevia.kailitour.map.clustering.bean.Message;
import com.garnevia.kailitour.map.clustering.bean.SelectMapInfo;
import com.garnevia.kailitour.map.clustering.mark.MarkerCluster;
import com.garnevia.kailitour.map.clustering.other.BitmapCache;
import com.garnevia.kailitour.map.clustering.utils.MapBottomSearchAdapter;
import com.garnevia.kailitour.map.clustering.utils.MoreSelectUtil;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LocationUtils;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.NetUtils;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.widget.SuperTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Receives marker taps and holder-refresh requests from the MarkerCluster and audio notices from
 * the item-card holder; prepareCluster passes this activity to the cluster twice, and onItemClick
 * registers it on each new holder.
 */
public class TSMapActivity extends BaseActivity implements MarkerCluster.OnItemClickListener, MarkerCluster.iModifyTagUpdateBottomHolder, MapBottomSearchHolder.IInHolderAudioClickUpdateAdapterListener {
    /**
     * Asset file name of the custom map style; setMapCustomFile copies it under the same name into
     * the app's files directory.
     */
    private static String PATH = "custom_config.txt";
    @InjectView(R.id.Map_Back)
    ImageView MapBack;
    @InjectView(R.id.tv_search_keyword)
    EditText tvSearchKeyword;
    @InjectView(R.id.title)
    LinearLayout title;
    private Activity mActivity;
    @InjectView(R.id.mMap)
    MapView mMap;
    BaiduMap mBaiduMap;
    /**
     * Starts this screen with an explicit intent carrying no extras; nothing is read back from the
     * intent.
     */
    public static void openMe(Context context) {
        Intent open = new Intent(context, TSMapActivity.class);
        context.startActivity(open);
    }

    /**
     * The layout must be set before ButterKnife.inject, and injection must finish before initView,
     * which reads many injected fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(R.layout.fragment_map_model);
        ButterKnife.inject(this);
        initView();
    }

    /**
     * Order matters here. The style path is set before the map is fetched, and the panel positions
     * are measured before initBottomSearch calls showBottom with them. The adapter built in
     * initBottomSearch must also exist before prepareCluster passes it to MarkerCluster.
     */
    private void initView() {
        setMapCustomFile(mActivity, PATH);
        MapView.setMapCustomEnable(true);
        mBaiduMap = mMap.getMap();
        MapConfig();
        initBottomMeasure();
        initBottomSearch();
        prepareCluster();
        // Every filter button, including the rbYan group, goes into one list so MoreSelectUtil can
        // mark and clear them; Click and selectForDefault then select by the button's label, not
        // by its id.
        List<RadioButton> allViews = new ArrayList<RadioButton>();
        allViews.add(rbClassify01);
        allViews.add(rbClassify02);
        allViews.add(rbClassify03);
        allViews.add(rbClassify04);
        allViews.add(rbClassify05);
        allViews.add(rbYan01);
        allViews.add(rbYan02);
        allViews.add(rbYan03);
        allViews.add(rbYan04);
        allViews.add(rbYan05);
        allViews.add(rbYan06);
        allViews.add(rbYan07);
        allViews.add(rbYan08);
        allViews.add(rbAllNear01);
        allViews.add(rbAllNear02);
        allViews.add(rbAllNear03);
        allViews.add(rbAllNear04);
        allViews.add(rbAllNear05);
        allViews.add(rbAllNear06);
        allViews.add(rbAllNear07);
        allViews.add(rbAllSpecail01);
        allViews.add(rbAllSpecail02);
        allViews.add(rbAllSpecail03);
        allViews.add(rbAllSpecail04);
        allViews.add(rbAllSpecail05);
        allViews.add(rbAllSpecail06);
        moreSelectUtil = new MoreSelectUtil(allViews);
        tvSearchKeyword.setOnEditorActionListener(listener);
    }

    /**
     * Handles the keyboard's search key in the keyword box; other actions and blank text return
     * false, so the editor keeps its default behaviour.
     */
    private TextView.OnEditorActionListener listener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String text = v.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    // Passes an empty list to LastSelectView, the same call the close icon uses to
                    // restore a saved selection, here with nothing selected, before the keyword
                    // search runs.
                    moreSelectUtil.LastSelectView(new ArrayList<String>());
                    dismissInfoWindow();
                    SerachInfo(text);
                    // Only in live mode are the title, count and list reset to an empty state
                    // before the request; imitation mode draws the asset at once without touching
                    // them.
                    if (!Constants.isImitationData) {
                        tvSearchTitle.setText("共有相关结果");
                        tvCount.setText("0个");
                        mapBottomSearchAdapter.clearData();
                    }
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Copies assets/customConfigdir/PATH to the files directory, replacing any older copy, and
     * points MapView at the copy. The whole asset is read with one read call into a buffer sized
     * by available(), and both streams are closed in finally even when the copy throws.
     */
    private void setMapCustomFile(Context context, String PATH) {
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        String moduleName = null;
        try {
            inputStream = context.getAssets().open("customConfigdir/" + PATH);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            moduleName = context.getFilesDir().getAbsolutePath();
            File file = new File(moduleName + "/" + PATH);
            // Because the file is deleted and created anew, the style file is rewritten from the
            // asset on each start.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            outputStream.write(b);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        MapView.setCustomMapStylePath(moduleName + "/" + PATH);
    }

    /**
     * Zoom limits passed to setMaxAndMinZoomLevel in MapConfig, so the map stays between levels 3
     * and 23.
     */
    private float maxZoom = 23;
    private float minZoom = 3;

    /**
     * Pads the map's bottom edge by 200 pixels, turns on the my-location layer, applies the zoom
     * limits and turns off the overlooking (tilt) gesture.
     */
    private void MapConfig() {
        mBaiduMap.setViewPadding(0, 0, 0, 200);
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMaxAndMinZoomLevel(maxZoom, minZoom);
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
    }

    @InjectView(R.id.MapParent)
    RelativeLayout MapParent;
    private int titleHeight;
    /**
     * Panel y positions in pixels from the window top: showHeightGone is where the panel rests
     * when collapsed and showHeightVisiable where it rests when expanded. Both are computed once
     * in initBottomMeasure, and the drag handler in initBottomSearch uses them as its limits.
     */
    private int showHeightGone;
    private float showHeightVisiable;
    private float mBottomHeight;
    /**
     * isBottomShow is the panel state last requested; showBottom writes it, and tap handlers flip
     * it or reset it to false.
     */
    private boolean isBottomShow;
    private boolean isBottomShowLast;
    private int mWindowWidth;
    private int mWindowHeight;

    /**
     * Works out the two panel positions. Collapsed is window height minus the status bar minus a
     * 44dp title: for example 1920 - 63 - 132 at 3x density gives 1725. Expanded is window height
     * minus the status bar minus the panel's full height, which is the title and list dimensions
     * plus 1dp: with 144px, 900px and 3px that is 1920 - 63 - 1047 = 810.
     */
    private void initBottomMeasure() {
        measureWindow();//获取屏幕高度
        tvCount.measure(View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
        LogUtil.e("底部标题测量高度:(测试)" + tvCount.getMeasuredHeight());
        int statusBarHeight = getStatusBarHeight(mActivity);
        LogUtil.e("顶部状态栏高度:" + statusBarHeight);
        titleHeight = UIUtils.dip2px(mActivity, 44);
        LogUtil.e("底部标题高度:" + titleHeight);
        showHeightGone = (mWindowHeight - statusBarHeight - titleHeight);
        LogUtil.e("底部布局 隐藏后 展示高度为:" + showHeightGone);
        ///////计算原始高度
        float bottomTitleHeight = mActivity.getResources().getDimension(R.dimen.bottom_size_1_title);
        float bottomListHeight = mActivity.getResources().getDimension(R.dimen.bottom_size_2_list);
        mBottomHeight = (bottomTitleHeight + bottomListHeight + UIUtils.dip2px(mActivity, 1));
        showHeightVisiable = mWindowHeight - statusBarHeight - mBottomHeight;
        LogUtil.e("底部原始高度:" + showHeightVisiable);
    }

    /**
     * Stores the default display's width and height in pixels and returns the height;
     * initBottomMeasure ignores the return value and reads mWindowHeight instead.
     */
    private int measureWindow() {
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        mWindowWidth = wm.getDefaultDisplay().getWidth();
        mWindowHeight = wm.getDefaultDisplay().getHeight();
        LogUtil.e("屏幕高度:" + mWindowHeight);
        LogUtil.e("屏幕宽度:" + mWindowWidth);
        return mWindowHeight;
    }

    /**
     * Reads the platform's status_bar_height dimension by name. If the lookup returns id 0, the
     * height counts as 0, and both panel positions move down by the missing amount.
     */
    private int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    @InjectView(R.id.tv_search_title)
    TextView tvSearchTitle;
    /**
     * Holds which filter labels are selected; every filter query reads its getSelectList.
     */
    private MoreSelectUtil moreSelectUtil;
    @InjectView(R.id.tv_count)
    TextView tvCount;
    @InjectView(R.id.lin_all)
    LinearLayout linAll;
    @InjectView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    private MapBottomSearchAdapter mapBottomSearchAdapter;
    /**
     * Replaced by onItemClick and updateHolder; it is destroyed before a filter change and in
     * onDestroy.
     */
    private MapBottomSearchHolder mapBottomSearchHolder;
    @InjectView(R.id.root_fragment)
    FrameLayout rootFragment;
    @InjectView(R.id.ll_map_bottom_search)
    View llMapBottomSearch;
    /**
     * Starts the panel collapsed and attaches the result adapter, which also receives tvCount. It
     * then makes the header row linAll respond to taps and vertical swipes.
     */
    private void initBottomSearch() {
        showBottom(false, false);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(mActivity));
        mapBottomSearchAdapter = new MapBottomSearchAdapter(mActivity, tvCount);
        rvSearchResult.setAdapter(mapBottomSearchAdapter);

        // A plain click expands the list. It only fires when the touch listener below returns
        // false, that is while the result list is gone.
        linAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("执行了点击");
                showBottom(true, false);
            }
        });
        // Gesture state lives in the anonymous listener, so it persists between the events of one
        // gesture; y1 keeps the DOWN position for the final direction test.
        linAll.setOnTouchListener(new View.OnTouchListener() {
            //屏幕上移坐标
            private int startX;
            private int startY;
            private int top;
            private int y1;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // While the list is gone, as when the single-item card is shown, touches are left
                // unconsumed so the click listener can expand the list instead.
                if (rvSearchResult.getVisibility() == View.GONE) {
                    return false;
                } else {
                    LogUtil.e("执行了滑动");
                    int newX = (int) event.getRawX(); //移动的X坐标
                    int newY = (int) event.getRawY(); //移动的Y坐标
                    LogUtil.e("当前坐标:" + newY);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            startX = (int) event.getRawX();
                            startY = (int) event.getRawY();
                            y1 = (int) event.getRawY();
                            break;

                        // Computes where the panel top would be after this step and clamps it
                        // between the expanded and collapsed positions. For example, with
                        // showHeightVisiable at 810, a top of 830 dragged up 50 gives 780, which
                        // is raised to 810. The reference point then moves to the current finger
                        // position, so each MOVE measures only its own delta.
                        case MotionEvent.ACTION_MOVE:
                            int move_bigX = newX - startX;
                            int move_bigY = newY - startY;
                            Log.e("打印操作：", "\n" + "X移动了" + move_bigX + "\n" + "Y移动了" + move_bigY);
                            int left = llMapBottomSearch.getLeft();
                            top = llMapBottomSearch.getTop();
                            LogUtil.e("移动中的控件的当前高度:" + top);
                            top = (top + move_bigY);
                            if (top < showHeightVisiable)
                            {
                                top = (int) showHeightVisiable;
                                LogUtil.e("顶到上边了");
                            }
                            if (top > showHeightGone)
                            {
                                top = showHeightGone;
                                LogUtil.e("顶到下边了");
                            }
                            LogUtil.e("上限:" + (showHeightVisiable));
                            LogUtil.e("下限:" + (showHeightGone));
                            LogUtil.e("移动到当前高度:" + top);
                            int bottom = top + llMapBottomSearch.getHeight();
                            startX = newX;
                            startY = newY;
                            break;
                        // The release decides the panel state from the total vertical travel since
                        // DOWN. Released lower than pressed collapses, higher expands, and no
                        // travel flips isBottomShow; for example, down at 1000 and up at 700 gives
                        // -300 and expands.
                        case MotionEvent.ACTION_UP:
                            int y = (int) event.getRawY();
                            if (y - y1 > 0) {
                                showBottom(false, false);
                            } else if (y == y1) {
                                isBottomShow = !isBottomShow;
                                showBottom(isBottomShow, false);
                            } else if (y - y1 < 0) {
                                showBottom(true, false);
                            }
                            break;
                    }
                }
                // Returning true consumes the gesture, so while the list is visible the click
                // listener on linAll does not fire.
                return true;
            }
        });
    }


    private boolean isSingleItem;

    /**
     * Moves the panel to the expanded or collapsed position over 200 ms and records the requested
     * state first, so the animation callbacks read the new values. The result list is made visible
     * on every call; only the expanded single-item path hides it again at the end, showing the
     * itemClick card instead.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void showBottom(boolean isBottmomShow, final boolean isSingleItem) {
        LogUtil.e("当前显示状态,是否显示底部 isBottmomShow:" + this.isBottomShow);
        LogUtil.e("当前显示状态,是否显示单条 isSingleItem:" + this.isSingleItem);
        this.isBottomShow = isBottmomShow;
        this.isSingleItem = isSingleItem;
        final long duration = 200;
        rvSearchResult.setVisibility(View.VISIBLE);
        if (this.isBottomShow) {
            ///显示列表
            LogUtil.e("列表显示--执行!");
            // itemClick is looked up again inside llMapBottomSearch on each call, and it is hidden
            // together with the filter panel llAll while the list slides up.
            itemClick = (LinearLayout) llMapBottomSearch.findViewById(R.id.itemClick);
            itemClick.setVisibility(View.GONE);
            llAll.setVisibility(View.GONE);
            llMapBottomSearch.animate().setInterpolator(new LinearInterpolator()).alpha(1).y(showHeightVisiable).setDuration(duration).
                    withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.e("列表上滑 显示中 开始");
                        }
                    }).withEndAction(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("列表上滑 显示中 结束");
                    // For a tapped marker, the end action shows the card and hides the list, so
                    // the panel ends up showing one item instead of the results.
                    if (TSMapActivity.this.isSingleItem) {
                        llMapBottomSearch.setVisibility(View.VISIBLE);
                        itemClick = (LinearLayout) llMapBottomSearch.findViewById(R.id.itemClick);
                        itemClick.setVisibility(View.VISIBLE);
                        rvSearchResult.setVisibility(View.GONE);
                    }
                    isBottomShowLast = isBottmomShow;
                    TSMapActivity.this.isSingleItem = isSingleItem;
                }
            }).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // In single-item mode the panel stays invisible during the slide and only
                    // becomes visible in the end action, together with the card.
                    if (TSMapActivity.this.isSingleItem) {
                        llMapBottomSearch.setVisibility(View.INVISIBLE);
                    }
                    LogUtil.e("开始执行 上滑动画");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    LogUtil.e("上滑动画结束位置:" + showHeightVisiable);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).start();
        } else {
            // Collapsing always leaves single-item mode, and the card is hidden before the slide.
            this.isSingleItem = false;
            itemClick = (LinearLayout) llMapBottomSearch.findViewById(R.id.itemClick);
            itemClick.setVisibility(View.GONE);
            LogUtil.e("列表隐藏--执行!");
            llMapBottomSearch.animate().alpha(1).y(showHeightGone).setDuration(duration).
                    withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.e("列表下滑 隐藏中 开始");
                        }
                    }).withEndAction(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("列表下滑 隐藏中 结束");
                    LogUtil.e("下滑动画结束位置:" + showHeightGone);
                    isBottomShowLast = isBottmomShow;
                    TSMapActivity.this.isSingleItem = false;
                    // After collapsing, the last tapped marker's card comes back only if a holder
                    // exists, the cluster's last clicked position is not -1 and the holder has an
                    // item. getSelectNetData resets that position to -1 before each live query, so
                    // a new query leaves the card hidden.
                    if (mapBottomSearchHolder != null && cluster.getLastClickPosition() != -1 && mapBottomSearchHolder.getMapItem() != null) {
                        itemClick = (LinearLayout) llMapBottomSearch.findViewById(R.id.itemClick);
                        itemClick.setVisibility(View.VISIBLE);
                    }
                }
            }).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    LogUtil.e("开始执行 下滑动画");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).start();
        }
    }


    /**
     * Set by prepareCluster and used by setMapData, the query and search paths, and showBottom's
     * collapse check.
     */
    MarkerCluster cluster;

    /**
     * Builds the cluster with the map, this activity as both listeners and the result adapter. It
     * then fills BitmapCache's static fields with one inflated view_marker layout and its image
     * and name children, shared by every user of BitmapCache.
     */
    private void prepareCluster() {
        //设置覆盖物
        cluster = new MarkerCluster(mBaiduMap, mActivity, this, mapBottomSearchAdapter, this);
        BitmapCache.markerRoot = View.inflate(mActivity, R.layout.view_marker, null);
        BitmapCache.markerImage = (ImageView) BitmapCache.markerRoot.findViewById(R.id.markerImage);
        BitmapCache.markerName = (SuperTextView) BitmapCache.markerRoot.findViewById(R.id.markerName);
        if (index != 0) {
            cluster.setDefault(true);
        }

    }


    /**
     * Handles taps on the icons and the commit button. Opening the filter panel copies the current
     * selection into lastSelect, and closing it restores that copy through LastSelectView, so
     * changes made in the panel are dropped. Commit takes a new copy, toggles the panel and runs
     * the query for the selection, and both open and close collapse the result panel.
     */
    @OnClick({R.id.Map_Back, R.id.iv_map_select, R.id.iv_map_select_close, R.id.btn_all_commit, R.id.MapLocation, R.id.itemClick, R.id.iv_audio_play, R.id.ll_item_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Map_Back:
                mActivity.finish();
                break;
            case R.id.btn_all_commit:
                lastSelect = new ArrayList<>();
                lastSelect.addAll(moreSelectUtil.getSelectList());
                showWindow(llAll);
                getSelectStr(moreSelectUtil.getSelectList());
                break;
            case R.id.iv_map_select://全选
                lastSelect = new ArrayList<>();
                lastSelect.addAll(moreSelectUtil.getSelectList());
                LogUtil.e("打开全选窗口前" + lastSelect);
                LogUtil.d("打开全选窗口前" + lastSelect);
                showWindow(llAll);
                isBottomShow = false;
                showBottom(isBottomShow, false);
                break;
            case R.id.iv_map_select_close:
                isBottomShow = false;
                showBottom(isBottomShow, false);
                showWindow(llAll);
                LogUtil.e("打开全选窗口后" + lastSelect);
                LogUtil.d("打开全选窗口后" + lastSelect);
                moreSelectUtil.LastSelectView(lastSelect);
                break;
            case R.id.MapLocation:
                break;
        }
    }


    /**
     * index is read only by prepareCluster; lastSelect is the selection copied when the filter
     * panel opens or commits; moreSelectInfo holds the last result stored by a successful query or
     * search.
     */
    private int index;
    private SelectMapInfo moreSelectInfo;
    private List<String> lastSelect;


    /**
     * Handles the filter buttons. The keyword box is cleared and the item card and its holder are
     * dropped first. All-panel buttons only toggle their label in the selection helper, while a
     * classify button collapses the panel, toggles its label and queries at once.
     */
    @OnClick({R.id.rb_classify01, R.id.rb_classify02, R.id.rb_classify03, R.id.rb_classify04, R.id.rb_classify05,
            R.id.rb_all_near01, R.id.rb_all_near02, R.id.rb_all_near03, R.id.rb_all_near04, R.id.rb_all_near05, R.id.rb_all_near06, R.id.rb_all_near07,
            R.id.rb_all_specail01, R.id.rb_all_specail02, R.id.rb_all_specail03, R.id.rb_all_specail04, R.id.rb_all_specail05})
    public void Click(View view) {
        tvSearchKeyword.setText("");
        RadioButton v = null;
        String text = "";
        v = (RadioButton) view;
        // The trimmed visible label is the key used by MoreSelectUtil and later by getSelectStr
        // and getSelectNetData.
        text = v.getText().toString().trim();
        itemClick = (LinearLayout) llMapBottomSearch.findViewById(R.id.itemClick);
        itemClick.setVisibility(View.GONE);
        if (mapBottomSearchHolder != null) {
            mapBottomSearchHolder.onDestory();
        }
        switch (view.getId()) {
            //全选
            case R.id.rb_all_near04:
            case R.id.rb_all_near05:
            case R.id.rb_all_near06:
            case R.id.rb_all_near07:
            case R.id.rb_all_near01:
            case R.id.rb_all_near02:
            case R.id.rb_all_near03:
            case R.id.rb_all_specail01:
            case R.id.rb_all_specail02:
            case R.id.rb_all_specail03:
            case R.id.rb_all_specail04:
            case R.id.rb_all_specail05:
            case R.id.rb_all_specail06:
                moreSelectUtil.OnClick(text);
                break;
            case R.id.rb_classify01:
                isBottomShow = false;
                showBottom(isBottomShow, false);
                moreSelectUtil.OnClick(text);
                getSelectStr(moreSelectUtil.getSelectList());
                break;
            //左边按钮
            default:
                isBottomShow = false;
                showBottom(isBottomShow, false);
                moreSelectUtil.OnClick(text);
                getSelectStr(moreSelectUtil.getSelectList());
                break;
        }
    }

    /**
     * Called by the cluster when a marker is tapped: the old holder is destroyed, the panel
     * expands in single-item mode, and a new holder fills itemClick with mapItem and reports audio
     * clicks back to this activity.
     */
    @Override
    public void onItemClick(MapItem mapItem) {
        if (mapBottomSearchHolder != null) {
            mapBottomSearchHolder.onDestory();
        }
        isSingleItem = true;
        showBottom(true, isSingleItem);
        mapBottomSearchHolder = new MapBottomSearchHolder(itemClick, mapItem, mActivity);
        mapBottomSearchHolder.setInHolderAudioClickUpdateAdapterListener(this);
        mapBottomSearchHolder.init();
    }

    @Override
    public void onItemAudioClick(MapItem mapItem) {
    }

    /**
     * Rebuilds the card holder for mapItem when the cluster asks; nothing happens while itemClick
     * is null, and the panel does not move.
     */
    @Override
    public void updateHolder(MapItem mapItem) {
        if (itemClick != null) {
            mapBottomSearchHolder = new MapBottomSearchHolder(itemClick, mapItem, mActivity);
            mapBottomSearchHolder.init();
        }
    }

    @InjectView(R.id.ll_all)
    LinearLayout llAll;
    @InjectView(R.id.MapLocation)
    ImageView MapLocation;
    @InjectView(R.id.iv_map_select_close)
    ImageView ivMapSelectClose;
    @InjectView(R.id.btn_all_commit)
    Button btnAllCommit;

    //显示或隐藏顶部筛选框
    private void showWindow(LinearLayout llAll) {
        // Toggles only between VISIBLE and GONE, so an INVISIBLE panel counts as hidden and
        // becomes VISIBLE.
        if (llAll.getVisibility() == View.VISIBLE) {
            llAll.setVisibility(View.GONE);
        } else {
            llAll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilt on each getSelectStr call; it holds the joined selection last passed to
     * getSelectNetData.
     */
    private StringBuffer selectBuffer = new StringBuffer();

    @InjectView(R.id.itemClick)
    LinearLayout itemClick;

    @InjectView(R.id.rb_classify01)
    RadioButton rbClassify01;
    @InjectView(R.id.rb_classify02)
    RadioButton rbClassify02;
    @InjectView(R.id.rb_classify03)
    RadioButton rbClassify03;
    @InjectView(R.id.rb_classify04)
    RadioButton rbClassify04;
    @InjectView(R.id.rb_classify05)
    RadioButton rbClassify05;
    /**
     * Joins the selected labels with commas, so [景点, 公厕] becomes 景点,公厕. It sets the panel title
     * from that string and then queries with it. A null list does nothing, and the title update
     * sits in its own try, so an exception there still lets the query run.
     */
    private void getSelectStr(List<String> commit) {
        if (commit != null) {
            selectBuffer = new StringBuffer("");
            int size = commit.size();
            for (int i = 0; i < size; i++) {
                String typeStr = commit.get(i);
                // 特色宴 is left out of the query string even when it is selected.
                if (typeStr.equals("特色宴")) continue;
                if (i == 0) {
                    selectBuffer.append(typeStr);
                } else {
                    selectBuffer.append("," + typeStr);
                }
            }
            LogUtil.e("选中" + selectBuffer.toString());
            try {
                // A selection of exactly 路线 gets a fixed title instead of the generic 共有…相关结果
                // pattern.
                if (selectBuffer.toString().trim().equals("路线")) {
                    tvSearchTitle.setText("天山天池必玩景点");
                } else {
                    tvSearchTitle.setText("共有" + selectBuffer.toString() + "相关结果");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            getSelectNetData(selectBuffer.toString());
        }
    }
    //网络 模拟数据
    private void getSelectNetData(String select) {

        // There are two sources. With Constants.isImitationData set, a bundled JSON asset is
        // chosen by an exact match of the whole selection string against one category, so a
        // multi-category string like 景点,公厕 falls back to mapScenic. Otherwise the server is asked
        // for the selection around the current location.
        if (Constants.isImitationData)
        {
            InputStream open = null;
            try {
                String fileName = "mapScenic";
                if ("景点".equals(select))
                {
                    fileName = "mapScenic";
                }
                else if ("公厕".equals(select))
                {
                    fileName = "mapToilet";
                }
                else if ("停车场".equals(select))
                {
                    fileName = "mapPark";
                }
                else if ("美食".equals(select))
                {
                    fileName = "mapFood";
                }
                else if ("酒店".equals(select))
                {
                    fileName = "mapHotel";
                }
                else if ("特产".equals(select))
                {
                    fileName = "mapSpecialty";
                }
                else if ("加油站".equals(select))
                {
                    fileName = "mapGas";
                }
                else if ("银行".equals(select))
                {
                    fileName = "mapBank";
                }
                else if ("车站".equals(select))
                {
                    fileName = "mapBus";
                }
                else if ("娱乐".equals(select))
                {
                    fileName = "mapYule";
                }
                else if ("药店".equals(select))
                {
                    fileName = "mapYaodian";
                }
                else if ("医院".equals(select))
                {
                    fileName = "mapYiyuan";
                }
                // The asset is parsed with Gson into SelectMapInfo and drawn directly; unlike the
                // live path, no message type is checked and moreSelectInfo is not updated.
                open = mActivity.getAssets().open(fileName + ".json");
                String jsonData = Utils.converStraemToString(open);
                Gson gson = new Gson();
                SelectMapInfo selectMapInfo = gson.fromJson(jsonData, SelectMapInfo.class);
                setMapData(selectMapInfo);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        else {
            // Without a connection only a toast is shown, and the map keeps its current markers.
            boolean isConnect = NetUtils.isConnected(mActivity);
            if (!isConnect) {
                Toast.makeText(mActivity, R.string.NetFail, Toast.LENGTH_SHORT).show();
            } else {
                // Resetting the cluster's last click to -1 keeps showBottom from bringing back a
                // card from the previous results.
                cluster.setLastClickPosition(-1);
                UIUtils.showProgressDialog(mActivity, "正在更新中...");
                Api insApi = RxService.createApi(Api.class, "http://tour-admin.example/");
                // The request carries longitude, latitude and the selection string. It runs on the
                // io scheduler and the result arrives on the main thread, so views and the map can
                // be updated directly.
                Observable<SelectMapInfo> obs = insApi.getAllSelect(LocationUtils.getInstance().getLon(),
                        LocationUtils.getInstance().getLat(), select)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io());
                obs.subscribe(new Action1<SelectMapInfo>() {
                    @Override
                    public void call(SelectMapInfo selectMapInfo) {
                        UIUtils.closeProgressDialog();
                        LogUtil.e("SelectMapInfo=" + selectMapInfo);
                        // A null response only closes the progress dialog. Otherwise a message
                        // type of exactly success stores and draws the result, and any other type
                        // empties the list, the count and the map.
                        if (selectMapInfo != null) {
                            Message message = selectMapInfo.getMessage();
                            String type = message.getType();
                            String content = message.getContent();
                            if (TextUtils.equals(type, "success")) {
                                moreSelectInfo = selectMapInfo;
                                setMapData(selectMapInfo);
                            } else {
                                mapBottomAdapterDataClear();
                                mBaiduMap.clear();
                            }

                        }
                        LogUtil.e("全选信息" + selectMapInfo);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the list, count and map are emptied as for a non-success
                        // reply, the dialog is closed and a toast is shown.
                        mapBottomAdapterDataClear();
                        mBaiduMap.clear();
                        UIUtils.closeProgressDialog();
                        ToastUtils.showToast(mActivity, "服务器请求错误");
                        LogUtil.d(getClass().getSimpleName() + throwable.getMessage());
                    }
                });
            }
        }


    }

    /**
     * Passes null to the adapter's setData and shows a zero count, the same empty state the search
     * listener sets.
     */
    private void mapBottomAdapterDataClear() {
        mapBottomSearchAdapter.setData(null);
        tvCount.setText("0个");
    }






    /**
     * Clears all map overlays before the cluster draws, so markers from the previous result are
     * removed first.
     */
    private void setMapData(SelectMapInfo selectMapInfo) {
        mBaiduMap.clear();
        cluster.showInfo(selectMapInfo);
    }


    /**
     * Runs on every resume, not only the first. The map click listener is set again, and the
     * filter is reset to 景点 and reloaded, replacing any selection or search made before the pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initListener();
        selectForDefault();


    }

    private void initListener() {
        // A tap on an empty part of the map closes the info window and collapses the panel; POI
        // taps return false and are left unhandled.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                dismissInfoWindow();
                isBottomShow = false;
                showBottom(isBottomShow, false);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    private InfoWindow infoWindow;
    /**
     * Hides the map's info window only when the infoWindow field is non-null.
     */
    private void dismissInfoWindow() {
        if (infoWindow != null)
            mBaiduMap.hideInfoWindow();
    }

    /**
     * Clears every selection, selects 景点 and queries it; getSelectStr then sets the title again to
     * the same text.
     */
    public void selectForDefault() {
        tvSearchTitle.setText("共有景点相关结果");
        moreSelectUtil.Clear();
        moreSelectUtil.OnClick("景点");
        getSelectStr(moreSelectUtil.getSelectList());
    }


    @Override
    public void inHolderAudioClickUpdateAdapter() {
    }

    @InjectView(R.id.ll_part)
    LinearLayout llPart;
    @InjectView(R.id.iv_map_select)
    ImageView ivMapSelect;
    @InjectView(R.id.rg_second_menu)
    LinearLayout rgSecondMenu;
    @InjectView(R.id.tv_line_index)
    TextView tvLineIndex;
    @InjectView(R.id.ll_spot_line)
    LinearLayout llSpotLine;
    @InjectView(R.id.iv_image)
    ImageView ivImage;
    @InjectView(R.id.tv_item_name)
    TextView tvItemName;
    @InjectView(R.id.iv_audio_play)
    ImageView ivAudioPlay;
    @InjectView(R.id.tv_score)
    TextView tvScore;
    @InjectView(R.id.ll_score)
    LinearLayout llScore;
    @InjectView(R.id.tv_item_content)
    TextView tvItemContent;
    @InjectView(R.id.tv_item_go)
    TextView tvItemGo;
    @InjectView(R.id.tv_distance_right)
    TextView tvDistanceRight;
    @InjectView(R.id.ll_item_go)
    LinearLayout llItemGo;
    @InjectView(R.id.ll_item_text)
    LinearLayout llItemText;
    @InjectView(R.id.rb_yan08)
    RadioButton rbYan08;
    @InjectView(R.id.rb_yan01)
    RadioButton rbYan01;
    @InjectView(R.id.rb_yan02)
    RadioButton rbYan02;
    @InjectView(R.id.rb_yan03)
    RadioButton rbYan03;
    @InjectView(R.id.rb_yan04)
    RadioButton rbYan04;
    @InjectView(R.id.rb_yan05)
    RadioButton rbYan05;
    @InjectView(R.id.rb_yan06)
    RadioButton rbYan06;
    @InjectView(R.id.rb_yan07)
    RadioButton rbYan07;
    @InjectView(R.id.rb_all_specail01)
    RadioButton rbAllSpecail01;
    @InjectView(R.id.rb_all_specail02)
    RadioButton rbAllSpecail02;
    @InjectView(R.id.rb_all_specail04)
    RadioButton rbAllSpecail04;
    @InjectView(R.id.rb_all_specail06)
    RadioButton rbAllSpecail06;
    @InjectView(R.id.rb_all_specail03)
    RadioButton rbAllSpecail03;
    @InjectView(R.id.rb_all_specail05)
    RadioButton rbAllSpecail05;
    @InjectView(R.id.rb_all_near01)
    RadioButton rbAllNear01;
    @InjectView(R.id.rb_all_near02)
    RadioButton rbAllNear02;
    @InjectView(R.id.rb_all_near03)
    RadioButton rbAllNear03;
    @InjectView(R.id.rb_all_near04)
    RadioButton rbAllNear04;
    @InjectView(R.id.rb_all_near05)
    RadioButton rbAllNear05;
    @InjectView(R.id.rb_all_near06)
    RadioButton rbAllNear06;
    @InjectView(R.id.rb_all_near07)
    RadioButton rbAllNear07;

    /**
     * Destroys the card holder and forwards onDestroy to the MapView so the map releases its
     * resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapBottomSearchHolder != null) {
            mapBottomSearchHolder.onDestory();
        }
        mMap.onDestroy();
    }


    /**
     * Runs a keyword search. In imitation mode the text is ignored and mapScenic.json is drawn. In
     * live mode the three result lists are repacked into a SelectMapInfo, so setMapData and the
     * cluster handle search hits and filter results the same way.
     */
    private void SerachInfo(String text) {
        if (Constants.isImitationData)
        {
            try {
                String fileName = "mapScenic";
                InputStream open = mActivity.getAssets().open(fileName + ".json");
                String jsonData = Utils.converStraemToString(open);
                Gson gson = new Gson();
                SelectMapInfo selectMapInfo = gson.fromJson(jsonData, SelectMapInfo.class);
                moreSelectInfo = selectMapInfo;
                setMapData(selectMapInfo);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else {

            UIUtils.showProgressDialog(mActivity, "正在查询...");
            Api api = RxService.createApi(Api.class, "http://tour-admin.example/");
            Observable<MapSerachInfo> observable = api.MapSerach(text);
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MapSerachInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error the cluster and map are cleared, and the exception's
                            // message is shown as the toast.
                            cluster.Clear();
                            mBaiduMap.clear();
                            UIUtils.closeProgressDialog();
                            ToastUtils.showToast(mActivity, e.getMessage());
                            LogUtil.d(getClass().getSimpleName() + e.getMessage());
                        }

                        @Override
                        public void onNext(MapSerachInfo info) {
                            LogUtil.e("地图检索的信息"+info.toString());
                            // Here the message type only has to start with success, whereas the
                            // filter query needs an exact match.
                            if (info.getMessage().getType().startsWith("success")) {
                                // All three lists empty counts as no result: a toast is shown, the
                                // dialog is closed, and both the cluster and the map are cleared.
                                if (info.getResult().size() == 0&&info.getGoodsResult().size()==0&&info.getPlaceResult().size()==0) {
                                    ToastUtils.showToast(mActivity, "搜索结果为空");
                                    UIUtils.closeProgressDialog();
                                    cluster.Clear();
                                    mBaiduMap.clear();
                                    return;
                                }
                                SelectMapInfo temp=new SelectMapInfo();
                                temp.setGoodsResult(info.getGoodsResult());
                                temp.setPlaceResult(info.getPlaceResult());
                                temp.setResult(info.getResult());
                                moreSelectInfo = temp;
                                setMapData(temp);
                                UIUtils.closeProgressDialog();
                            } else {
                                cluster.Clear();
                                mBaiduMap.clear();
                                ToastUtils.showToast(mActivity, "搜索结果为空");
                                UIUtils.closeProgressDialog();
                            }
                        }
                    });
        }
    }
}
