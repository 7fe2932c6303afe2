/*
 * Shows a list of common questions for the hotel or entertainment category and opens a detail
 * screen for the tapped entry. openMe starts the activity with a type extra. onCreate sets the
 * layout and injects the views, then initView reads type, sets the title and installs an empty
 * adapter. loadData then fetches the list, sending type as problemType. The response arrives on
 * the main thread, fills the adapter and installs an item click listener that reads from the same
 * content list. The fields activity, adapter and type are shared, so initView must run before
 * loadData.
 */
package com.garnevia.kailitour.liveIn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.CommonProblemBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.HotelQAListHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HotelQueAnsActivity extends BaseActivity{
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
   TextView ivAddNote;
   @InjectView(R.id.tv_complete)
   TextView tvComplete;
   @InjectView(R.id.tv_edit)
   TextView tvEdit;
   @InjectView(R.id.rv_hotel_q_a)
   RecyclerView rvHotelQA;
   @InjectView(R.id.divider)
   View divider;
  @InjectView(R.id.rl_title)
  RelativeLayout rlTitle;
  /**
   * Kept so that anonymous adapter and listener code can pass this activity as a context.
   */
  private HotelQueAnsActivity activity;
  DefaultAdapter adapter;
  private String type;
  /**
   * The "type" key must match the one read in initView; the value picks both the title and the
   * problemType of the request.
   */
  public static void openMe(Activity context,String type){
    Intent intent=new Intent(context,HotelQueAnsActivity.class);
    intent.putExtra("type",type);
    context.startActivity(intent);
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hotel_q_a);
    // Injection must come before initView, which already uses tvEdit and rvHotelQA.
    ButterKnife.inject(this);
    activity=this;
    initView();
    loadData();
  }

  private void initView() {
    tvEdit.setVisibility(View.GONE);
    type = getIntent().getStringExtra("type");
    // Any type other than "entertainment" gets the hotel title; the same string is sent as
    // problemType and forwarded to the detail screen.
    if(type.equals("entertainment")){
      setTitle("娱乐常见问题");
    }else {

      setTitle("酒店常见问题");
    }
    rvHotelQA.setLayoutManager(new LinearLayoutManager(this));
    // The adapter starts empty until loadData delivers content; each row holder is built from
    // item_hotel_q_a with the activity as its context.
    adapter = new DefaultAdapter<CommonProblemBean.DataBean.CommonProblemsBean.ContentBean>(){
      @Override
      public BaseHolder getHolder(){
        HotelQAListHolder holder=new HotelQAListHolder
                (activity,R.layout.item_hotel_q_a);
        return holder;
      }

    };
    rvHotelQA.setAdapter(adapter);
  }

  private void loadData() {
    UIUtils.showProgressDialog(this, "数据加载中...");
    Map<String, String> params = new HashMap<>();
    params.put("problemType", type);
    Api api = RxService.createApi(Api.class, "http://admin.example/");
    Observable<CommonProblemBean> observable = api.getCommonProblem(params);
    // The request runs on the io scheduler and the callbacks run on the main thread, so the
    // adapter, the toast and the dialog can be touched directly.
    observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<CommonProblemBean>() {
            @Override
            public void onCompleted() {
                UIUtils.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                // A failure only logs and hides the dialog, leaving the list empty.
                LogUtil.d(e.toString());
                UIUtils.closeProgressDialog();
            }

            @Override
            public void onNext(CommonProblemBean bean) {
                // Code 0 is treated as success; any other code shows the server message and leaves
                // the adapter unchanged.
                if (bean.getCode() == 0) {
                    final List<CommonProblemBean.DataBean.CommonProblemsBean.ContentBean> content = bean.getData().getCommonProblems().getContent();
                    adapter.setData(content);
                    // The listener closes over the content list just given to the adapter, so
                    // position indexes that same list; for example, tapping row 2 opens the text
                    // of content.get(2).
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
                            String detailContent = content.get(position).getContent();
                            HotelQADetailActivity.openMe(activity, detailContent,type);
                        }
                    });
                }else {
                    showToast(bean.getMsg());
                }
                // Closes the dialog after every result; onCompleted closes it again, and onError
                // covers failures where onNext never runs.
                UIUtils.closeProgressDialog();
            }
        });
  }

  @OnClick({R.id.rl_title_left_icon, R.id.tv_title_right})
  public void onViewClicked(View view) {
    // Dispatches by view id: the left icon finishes the activity, and the right text currently has
    // no action.
    switch (view.getId()) {
    case R.id.rl_title_left_icon://返回
      finish();
      break;
    case R.id.tv_title_right:
      break;
    }
  }
}
