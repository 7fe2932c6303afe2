/*
 * Shows a paged list of reviews for one company, product, team or car, with an average-score
 * header and a row of filter tabs. The type and id extras set by toMe pick both the row holder the
 * adapter builds and the loader that runs. loadNetData routes to one of four loaders, each
 * subscribing on the IO scheduler and passing its response to a matching setter on the main
 * thread. The setters fill or extend the adapter, advance pageIndex and set hasMore, which onPull
 * checks before asking for the next page. Picking a tab stores its position in radioIndex and
 * reloads from page 1, and checkTabIndex turns that position into a score or image filter on the
 * request.
 */
package com.garnevia.kailitour.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.CarCommentListBean;
import com.garnevia.kailitour.bean.CompanyDiscussResponse;
import com.garnevia.kailitour.bean.DiscussListResponse;
import com.garnevia.kailitour.bean.DiscussListResponse3;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.CommentHolder;
import com.garnevia.kailitour.holder.CommentHolder2;
import com.garnevia.kailitour.holder.CommentHolder3;
import com.garnevia.kailitour.holder.CommentHolder4;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DpUtils;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.widget.RatingBarView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registers itself as the adapter's pull listener in onCreate, so onPull runs when the adapter
 * asks for more rows.
 */
public class CommentListActivity extends BaseActivity implements OnPullLoadListener {
    @InjectView(R.id.rv)
    RecyclerView recyclerView;
    @InjectView(R.id.rbv_ava)  RatingBarView rbv_ava;
    @InjectView(R.id.tv_score_ava)
     TextView tv_score_ava;
    @InjectView(R.id.tv_total_comments)
     TextView tv_total_comments;
    @InjectView(R.id.rg_tabs)
    RadioGroup rg_tabs;

    /**
     * Extra from toMe; compared with "companyId", "teamId", "carId" and "productId" to choose
     * holder and loader, and used as the parameter name for id in getCommentParams.
     */
    String type;
    String id;
    DefaultAdapter adapter;
    /**
     * One-based number of the next page to request; reset to 1 by initNetData and increased only
     * after a page with rows has been shown, so a failed request leaves it on the same page.
     */
    int pageIndex=1;
    /**
     * Whether onPull may fetch another page; set by each setter from the page it received and left
     * as it was by onError.
     */
    boolean hasMore=true;
    private RadioButton radioButton1;
    /**
     * Position of the selected tab, read by checkTabIndex; it equals the tab's view ID because
     * setRaidBtnAttribute uses the position as the ID.
     */
    private int radioIndex;
    private CommentListActivity activity;
    private boolean isImage;
    private int score;

    /**
     * For example, type "teamId" with id "7" makes loadNetData run loadData3 and getCommentParams
     * send teamId=7.
     */
    public static void toMe(Context context, String type, String id){
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public void resolveIntent(){
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        id = intent.getStringExtra("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which finds the annotated views in it.
        setContentView(R.layout.activity_comment_list);
        // Assigned before initRadioGroup and the loaders, which reach resources, assets and the
        // progress dialog through it.
        activity = this;
        ButterKnife.inject(this);
        // type has to be read before the adapter builds its first holder, since getHolder branches
        // on it.
        resolveIntent();
        setTitle("用户评价");
        initRadioGroup();
        // getHolder picks the row holder by type: companyId gets CommentHolder2, teamId
        // CommentHolder3, carId CommentHolder4, and productId, any other type or imitation mode
        // CommentHolder; every branch inflates the same row layout.
        adapter=new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                BaseHolder holder;
                if(Constants.isImitationData){
                    holder = new CommentHolder(CommentListActivity.this,R.layout.holder_comment_list);
                }else {
                    if(TextUtils.equals(type,"companyId")){
                        holder=new CommentHolder2(CommentListActivity.this,R.layout.holder_comment_list);
                    }else {
                        if(TextUtils.equals(type,"productId")){
                            holder = new CommentHolder(CommentListActivity.this,R.layout.holder_comment_list);
                        }else if(TextUtils.equals(type,"teamId")){
                            holder=new CommentHolder3(CommentListActivity.this,R.layout.holder_comment_list);
                        }else if(TextUtils.equals(type,"carId")){
                            holder=new CommentHolder4(CommentListActivity.this,R.layout.holder_comment_list);
                        }else {
                            holder = new CommentHolder(CommentListActivity.this,R.layout.holder_comment_list);
                        }
                    }
                }
                return holder;
            }
        };
        recyclerView.setNestedScrollingEnabled(false);

        // The footer row shows the load state that the setters and onError report through
        // finishLoad.
        adapter.addFootHolder(new DefaultFootHolder(this,R.layout.item_foot));
        adapter.setOnPullLoadListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        // No data is requested here; the first load comes from onResume.
        recyclerView.setAdapter(adapter);
    }

    public void initNetData() {
        // Back to page 1, so the setter replaces the adapter contents instead of appending.
        pageIndex=1;
        loadNetData();
    }

    /**
     * Loads the page held in pageIndex without resetting it; initNetData uses it for page 1 and
     * onPull for later pages. The branches mirror getHolder, with productId and unknown types both
     * reaching loadData.
     */
    public void loadNetData() {
        if(Constants.isImitationData){
            loadData();
        }else {
            if(TextUtils.equals(type,"companyId")){
                loadData2();
            }else if(TextUtils.equals(type,"teamId")){
                loadData3();
            }else if(TextUtils.equals(type,"carId")){
                loadData4();
            }else {
                loadData();
            }
        }
    }

    /**
     * Builds one button per tab with its position as ID, so IDs run 0 to 6 normally and 0 to 2 in
     * imitation mode.
     */
    private void initRadioGroup() {
        int id=0;
        for(String btnContent:getTabsList()){
            RadioButton radioButton = new RadioButton(this);
            setRaidBtnAttribute(radioButton, btnContent, id);
            rg_tabs.addView(radioButton);
            // RadioGroup is a LinearLayout, so the params it keeps for a child are
            // LinearLayout.LayoutParams and the cast holds.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
            // With the pixel unit applyDimension returns the value unchanged, so the right margin
            // is 10 px on every screen density.
            int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 10, activity.getResources().getDisplayMetrics());
            layoutParams.setMargins(0,0,marginPx,0);
            radioButton.setLayoutParams(layoutParams);
            id++;
        }
        radioButton1 = (RadioButton) rg_tabs.getChildAt(0);

        // Checked before the listener is attached, so this default selection starts no load;
        // onResume does the first one.
        rg_tabs.check(0);//默认选中第一个

        rg_tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton)group.getChildAt(checkedId);
                // checkedId is the tab's position, which checkTabIndex maps to a filter; the
                // reload starts again at page 1 so filtered rows replace the old list.
                radioIndex = checkedId;
                initNetData();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so each resume reloads page 1 with the current tab's
        // filter and replaces any pages loaded so far.
        initNetData();
    }

    /**
     * Order matters: a tab's position is the radioIndex that checkTabIndex maps, so the first tab
     * adds no filter, positions 1 to 5 add scores from 5 down to 2, and the last adds the image
     * flag. Imitation mode keeps only the first three.
     */
    private List<String> getTabsList() {
        List<String > list = new ArrayList();
        list.add("全部");
        list.add("非常好");
        list.add("好评");
        if(!Constants.isImitationData){
            list.add("一般");
            list.add("差评");
            list.add("非常差");
            list.add("有图");
        }
        return list;
    }

    @SuppressLint("ResourceType")
    private void setRaidBtnAttribute(RadioButton codeBtn, String btnContent, int id) {
        if (codeBtn != null) {
            codeBtn.setBackgroundResource(R.drawable.radio_group_selector);
            codeBtn.setTextColor(getResources().getColorStateList(R.drawable.color_radiobutton));

            codeBtn.setButtonDrawable(new ColorDrawable(0x00000000));//去掉 原生RadioButton前面的圆形按钮
            // The position becomes the view ID, which the checked-change listener then treats as
            // the tab index.
            codeBtn.setId(id);
            codeBtn.setText(btnContent);
            codeBtn.setPadding(20, 0, 20, 0);
            codeBtn.setGravity(Gravity.CENTER);
            codeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            int dpHeight = DpUtils.dip2px(this, 28);
            LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dpHeight);
            codeBtn.setLayoutParams(rlp);
        }
    }

    /**
     * In imitation mode the list comes from the bundled discussList.json asset, otherwise from
     * getCommentContent with getCommentParams; both routes end in setCommentData. An IOException
     * while reading the asset only prints its trace and leaves the footer as it was.
     */
    private void loadData(){
        if(Constants.isImitationData){
            try {
                InputStream open = activity.getAssets().open("discussList.json");
                String jsonData = Utils.converStraemToString(open);
                Gson gson = new Gson();
                DiscussListResponse response = gson.fromJson(jsonData,DiscussListResponse.class);
                setCommentData(response);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else {
            Api api = RxService.createApi(Api.class);
            Observable<DiscussListResponse> observable = api.getCommentContent(getCommentParams());
            // The request runs on the IO scheduler and the callbacks on the main thread, where the
            // setters may touch views.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<DiscussListResponse>() {
                        @Override
                        public void onCompleted() {
                            Log.d("wisely","------onCompleted");
                        }
                        @Override
                        public void onError(Throwable e) {
                            // Reports the old hasMore so the footer leaves its loading state;
                            // pageIndex is unchanged, so the next pull asks for the same page
                            // again.
                            adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                            Log.d("wisely","------onError");
                        }
                        @Override
                        public void onNext(DiscussListResponse response) {
                            Log.d("wisely","------------s:"+new Gson().toJson(response));
                            setCommentData(response);
                        }
                    });
        }
    }
    /**
     * Company reviews: the same path as loadData but through getCommentContent2 into
     * setCommentData2, with no local JSON route.
     */
    private void loadData2(){
            Api api = RxService.createApi(Api.class);
            Observable<CompanyDiscussResponse> observable = api.getCommentContent2(getCommentParams());
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CompanyDiscussResponse>() {
                        @Override
                        public void onCompleted() {
                            Log.d("wisely","------onCompleted");
                        }
                        @Override
                        public void onError(Throwable e) {
                            adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                            Log.d("wisely","------onError");
                        }
                        @Override
                        public void onNext(CompanyDiscussResponse response) {
                            Log.d("wisely","------------s:"+new Gson().toJson(response));
                            setCommentData2(response);
                        }
                    });
    }

    /**
     * Team reviews: getCommentContent3 feeding setCommentData3 with the same parameters and error
     * handling.
     */
    private void loadData3(){
        Api api = RxService.createApi(Api.class);
        Observable<DiscussListResponse3> observable = api.getCommentContent3(getCommentParams());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DiscussListResponse3>() {
                    @Override
                    public void onCompleted() {
                        Log.d("wisely","------onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                        Log.d("wisely","------onError");
                    }
                    @Override
                    public void onNext(DiscussListResponse3 response) {
                        Log.d("wisely","------------s:"+new Gson().toJson(response));
                        setCommentData3(response);
                    }
                });
    }
    /**
     * Car reviews use carCommentList with getCommentParam2 and show a progress dialog that onNext,
     * onError and onCompleted each close, so it goes away however the request ends.
     */
    private void loadData4(){
        UIUtils.showProgressDialog(activity,"数据加载中...");
        Api api = RxService.createApi(Api.class);
        Observable<CarCommentListBean> observable = api.carCommentList(getCommentParam2());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CarCommentListBean>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.e("onCompleted: ");
                        UIUtils.closeProgressDialog();
                    }
                    @Override
                    public void onError(Throwable e) {
                        adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                        UIUtils.closeProgressDialog();
                        LogUtil.e("onError: "+e.getMessage());
                    }
                    @Override
                    public void onNext(CarCommentListBean response) {
                        UIUtils.closeProgressDialog();
                        setCommentData4(response);
                    }
                });
    }

    /**
     * Same flow as setCommentData, but the rows come from commentList and the average from
     * avgDiscussLevel.
     */
    private void setCommentData4(CarCommentListBean response){
        if(response==null){
            Toast.makeText(this,"数据出错",Toast.LENGTH_SHORT).show();
            return;
        }
        CarCommentListBean.DatasBean responseDate = response.getDatas();
        if (responseDate==null){
            Toast.makeText(this,"没有评价",Toast.LENGTH_SHORT).show();
            hasMore=false;
            adapter.finishLoad(DefaultAdapter.LoadState.NONE);
            return;
        }
        int code = response.getCode();
        if(code!=0){
            Toast.makeText(this,response.getMessage(),Toast.LENGTH_SHORT).show();
            return;
        }
        List<CarCommentListBean.DatasBean.CommentListBean> list = responseDate.getCommentList();
        if(list==null||list.size()==0){
            hasMore=false;
            adapter.finishLoad(DefaultAdapter.LoadState.NONE);
            if(pageIndex==1){
                adapter.setData(null);
                rbv_ava.setNum(5);
                // With no reviews the header falls back to a full five-point rating and a count of
                // zero.
                tv_score_ava.setText("5分");
                tv_total_comments.setText("共0条游友点评");
            }
            return;
        }
        tv_total_comments.setVisibility(View.VISIBLE);
        // The header container is made visible only once a page with rows arrives.
        findViewById(R.id.ll).setVisibility(View.VISIBLE);
        // Double.valueOf(...).floatValue() turns the average into the float the rating bar takes,
        // while the text view shows the value as received followed by the score unit.
        rbv_ava.setNum(Double.valueOf(responseDate.getAvgDiscussLevel()).floatValue());
        tv_score_ava.setText(responseDate.getAvgDiscussLevel()+"分");
        tv_total_comments.setText("共"+responseDate.getTotal()+"条游友点评");
        // A full page of 10 rows, matching pageSize, means another page may exist: 10 rows sets
        // hasMore, 7 clears it. When the total is a multiple of 10, the following request returns
        // no rows, and the empty-list branch then ends paging.
        hasMore =list.size()>=10?true:false;

        // Page 1 replaces the adapter data, so a reload after a tab change or resume keeps no old
        // rows; later pages append.
        if(pageIndex==1){
            adapter.setData(list);
        }else {
            adapter.addData(list);
        }
        // Advanced only after rows were shown, so the next onPull asks for the page after this
        // one.
        pageIndex++;
        adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
    }

    /**
     * Shared flow of the list setters. A null response shows an error and stops. Null datas ends
     * paging before the code is even read. A nonzero code shows the server message and leaves
     * paging as it was. An empty first page clears the list and resets the header to 5 points and
     * 0 reviews. An empty later page only ends paging.
     */
    private void setCommentData(DiscussListResponse response){
        if(response==null){
            Toast.makeText(this,"数据出错",Toast.LENGTH_SHORT).show();
            return;
        }
        DiscussListResponse.DatasBean responseDate = response.getDatas();
        if (responseDate==null){
            Toast.makeText(this,"没有评价",Toast.LENGTH_SHORT).show();
            hasMore=false;
            adapter.finishLoad(DefaultAdapter.LoadState.NONE);
            return;
        }
        int code = response.getCode();
        if(code!=0){
            Toast.makeText(this,response.getMessage(),Toast.LENGTH_SHORT).show();
            return;
        }
        List<DiscussListResponse.DatasBean.DiscussesBean> list = responseDate.getDiscusses();
        if(list==null||list.size()==0){
            hasMore=false;
            adapter.finishLoad(DefaultAdapter.LoadState.NONE);
            if(pageIndex==1){
                adapter.setData(null);
                rbv_ava.setNum(5);
                // The score text is reset together with the rating bar so the two stay in step.
                tv_score_ava.setText("5分");
                tv_total_comments.setText("共0条游友点评");
            }
            return;
        }
        tv_total_comments.setVisibility(View.VISIBLE);
        findViewById(R.id.ll).setVisibility(View.VISIBLE);
        rbv_ava.setNum(Double.valueOf(responseDate.getAvgScore()).floatValue());
        tv_score_ava.setText(responseDate.getAvgScore()+"分");
        tv_total_comments.setText("共"+responseDate.getTotal()+"条游友点评");
        hasMore =list.size()>=10?true:false;

        if(pageIndex==1){
            adapter.setData(list);
        }else {
            adapter.addData(list);
        }
        pageIndex++;
        adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
    }
    private void setCommentData3(DiscussListResponse3 response){
        if(response==null){
            Toast.makeText(this,"数据出错",Toast.LENGTH_SHORT).show();
            return;
        }
        DiscussListResponse3.DatasBean responseDate = response.getDatas();
        if (responseDate==null){
            Toast.makeText(this,"没有评价",Toast.LENGTH_SHORT).show();
            hasMore=false;
            adapter.finishLoad(DefaultAdapter.LoadState.NONE);
            return;
        }
        int code = response.getCode();
        if(code!=0){
            Toast.makeText(this,response.getMessage(),Toast.LENGTH_SHORT).show();
            return;
        }
        // Team responses hold their rows under reviews instead of discusses; everything else
        // matches setCommentData.
        List<DiscussListResponse3.DatasBean.ReviewsBean> list = responseDate.getReviews();
        if(list==null||list.size()==0){
            hasMore=false;
            adapter.finishLoad(DefaultAdapter.LoadState.NONE);
            if(pageIndex==1){
                adapter.setData(null);
                rbv_ava.setNum(5);
                tv_score_ava.setText("5分");
                tv_total_comments.setText("共0条游友点评");
            }
            return;
        }
        tv_total_comments.setVisibility(View.VISIBLE);
        findViewById(R.id.ll).setVisibility(View.VISIBLE);
        rbv_ava.setNum(Double.valueOf(responseDate.getAvgScore()).floatValue());
        tv_score_ava.setText(responseDate.getAvgScore()+"分");
        tv_total_comments.setText("共"+responseDate.getTotal()+"条游友点评");
        hasMore =list.size()>=10?true:false;

        if(pageIndex==1){
            adapter.setData(list);
        }else {
            adapter.addData(list);
        }
        pageIndex++;
        adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
    }

    /**
     * Unlike the other setters, the header is filled before the rows are checked, so an empty
     * first page keeps the server's average and total instead of the fallback header, and paging
     * uses currPage and total rather than the row count.
     */
    private void setCommentData2(CompanyDiscussResponse response){
        if(response==null){
            Toast.makeText(this,"数据出错",Toast.LENGTH_SHORT).show();
            return;
        }
        CompanyDiscussResponse.DatasBean responseDate = response.getDatas();
        if (responseDate==null){
            Toast.makeText(this,"没有评价",Toast.LENGTH_SHORT).show();
            hasMore=false;
            adapter.finishLoad(DefaultAdapter.LoadState.NONE);
            return;
        }
        int code = response.getCode();
        if(code!=0){
            Toast.makeText(this,response.getMessage(),Toast.LENGTH_SHORT).show();
            return;
        }
        tv_total_comments.setVisibility(View.VISIBLE);
        findViewById(R.id.ll).setVisibility(View.VISIBLE);
        String averageScore = responseDate.getAvgScore();
        // the rating bar only takes the leading digit of the score
        float averageScore1 = Float.parseFloat(averageScore.substring(0,1));
        rbv_ava.setNum(averageScore1);
        tv_score_ava.setText(averageScore+"分");
        tv_total_comments.setText("共"+responseDate.getTotal()+"条游友点评");
        List<CompanyDiscussResponse.DatasBean.ReviewsBean> list = responseDate.getReviews();
        if(list==null||list.size()==0){
            hasMore=false;
            if(pageIndex==1){
                adapter.setData(null);
            }
            adapter.finishLoad(DefaultAdapter.LoadState.NONE);
            return;
        }
        // The page count rounds up. With total 30 it is 3, so more pages are offered while
        // currPage is 1 or 2. With total 9 it is 1, so no further page is offered.
        hasMore =responseDate.getCurrPage()<((responseDate.getTotal()+9)/10)?true:false;

        if(pageIndex==1){
            adapter.setData(list);
        }else {
            adapter.addData(list);
        }
        pageIndex++;
        adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
    }

    /**
     * Builds the request for the three discussion endpoints: fixed appkeys and account, a
     * signature over the account alone when logged out or over account and stored phone when
     * logged in, with the phone then also sent as username, then the paging values, the owner id
     * and the tab filter.
     */
    private Map<String, String> getCommentParams(){
        // Read in both cases but sent only when isLogin is true.
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        Map<String,String> params=new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        boolean isLogin = SharedPreferenceUtil.getBoolean(activity, "isLogin", false);
        if(isLogin){
            params.put("username", username);
            params.put("sign", Utils.sign(Constants.account,username));
        }else {
            params.put("sign", Utils.sign(Constants.account));
        }
        params.put("pageIndex", pageIndex+"");
        params.put("pageSize", "10");
        // type is the parameter name, so type "companyId" sends companyId with the id value.
        params.put(type, id);

        // Applied last, after paging values, so the filter goes with whichever page is being
        // requested.
        checkTabIndex(params);
        return params;
    }

    /**
     * Adds nothing for the first tab or any index outside 1 to 6. Index 2 sends "4.5", since a
     * double joined to a string keeps its decimal; the integer cases print as "5", "4", "3" and
     * "2".
     */
    private void checkTabIndex(Map<String,String> params){
        switch (radioIndex){
            case 1:
                params.put("score", 5+"");
                break;
            case 2:
                params.put("score", 4.5d+"");
                break;
            case 3:
                params.put("score", 4+"");
                break;
            case 4:
                params.put("score", 3+"");
                break;
            case 5:
                params.put("score", 2+"");
                break;
            case 6:
                params.put("isImage", "true");
                break;
        }
    }

    /**
     * Car variant: the account-only signature is always used and username is always sent, empty
     * when no phone is stored; the car goes under the key id rather than under the name held in
     * type.
     */
    public Map<String, String> getCommentParam2() {
        Map<String, String> params=new HashMap(8);
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
         String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        params.put("username",username);
        params.put("id", id+"");
        params.put("pageIndex", pageIndex+"");
        params.put("pageSize", "10");
        checkTabIndex(params);
        return params;
    }

    @Override
    public void onPull() {
        if(hasMore){
            loadNetData();
        }

    }
}
