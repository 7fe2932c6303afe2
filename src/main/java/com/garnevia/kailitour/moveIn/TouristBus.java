/*
 * Shows the tourist bus runs for one day and lets the user step back or forward a day, pick a
 * date, or close the screen. A shared Calendar holds the current date, and each date change calls
 * selectTime, which rewrites the header label and the weekday key mDay. It then calls loadData,
 * which fetches runs for that key. loadData either parses a bundled JSON asset or calls the
 * backend through an Rx Observable, and both paths pass the parsed content to UpdateUi, which
 * rebuilds the rows or shows the empty hint.
 */
package com.garnevia.kailitour.moveIn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.SpotTrainBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DateUtils;
import com.garnevia.kailitour.utils.DialogUtils;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** 
 * 旅游班车
 */
public class TouristBus extends BaseActivity implements View.OnClickListener{
    @InjectView(R.id.iv_left)
   ImageView ivLeft;
    @InjectView(R.id.iv_right)
    ImageView ivRight;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_hint)
    TextView tvHint;
    @InjectView(R.id.iv_close)
    ImageView iv_close;
    @InjectView(R.id.ll_add_view)
    LinearLayout ll_add_view;
    private int index =0;
    /**
     * Date whose runs are shown: initView sets it to now, the arrows move it by one day and the
     * picker replaces it, and selectTime reads it after each change.
     */
    private Calendar calendar;
    private String eWeek ;
    /**
     * loadData sends this as the "day" request parameter; only selectTime sets it, so it stays
     * null until selectTime first runs.
     */
    private String mDay;//例如：sunday
    private Context context;
    @InjectView(R.id.iv_select_time)
    ImageView iv_select_time;
    @InjectView(R.id.tv_choose_time)
    TextView tv_choose_time;
    /**
     * The picked date as shown in tv_choose_time; the picker also moves calendar, which loading reads.
     */
    private String teamDate;
   public static void toMe(Context context){
       Intent intent = new Intent(context, TouristBus.class);
       context.startActivity(intent);
   }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_tourist_bus);
        // Injection must come before initView, which attaches click listeners to the injected
        // views.
        ButterKnife.inject(this);
        context = this;
        // initView runs before loadData because its selectTime call sets mDay, which the network
        // request sends.
        initView();
        loadData();
    }

    private void initView() {
        iv_close.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        iv_select_time.setOnClickListener(this);
        calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE,0);
        selectTime();

    }
    /**
     * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 maps Monday to
     * Saturday onto 1 to 6 and Sunday onto 0, which falls to the else branch; for example,
     * Calendar.WEDNESDAY is 4, which gives week 3, "星期三" and "wednesday".
     */
    public void selectTime(){

        // Calendar.MONTH is zero-based, so March (2) is shown as 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        if (week == 1) {
            eWeek = "星期一";
            mDay="monday";
        } else if (week == 2) {
            eWeek = "星期二";
            mDay="tuesday";
        } else if (week == 3) {
            eWeek = "星期三";
            mDay="wednesday";
        } else if (week == 4) {
            eWeek = "星期四";
            mDay="thursday";
        } else if (week == 5) {
            eWeek = "星期五";
            mDay="friday";
        } else if (week == 6) {
            eWeek = "星期六";
            mDay="saturday";
        } else {
            eWeek = "星期天";
            mDay="sunday";
        }
        // For example, the 5th of March on a Wednesday becomes "3月5日星期三".
        tvTime.setText(month+"月"+day+"日"+eWeek);

    }

    private void loadData() {
        // In asset mode mDay is not used, so every date shows the same runs; an IOException is
        // only printed and leaves the current rows as they are.
        if(Constants.isImitationData){
            try {
                String directTrim = Utils.converStraemToString(getAssets().open("spotTrain"+".json"));
                Gson gson = new Gson();
                SpotTrainBean bean = gson.fromJson(directTrim,SpotTrainBean.class);
                SpotTrainBean.DataBean.AdirectTrainsBean result =bean.getData().getAdirectTrains();
                UpdateUi(result);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else {
            // The weekday key is the only parameter, so the backend is asked for a day of the week
            // rather than a calendar date.
            Map<String, String> map = new HashMap<>();
            map.put("day", mDay);
            // onNext, onError and onCompleted each close this dialog, so it goes away whether the
            // call succeeds or fails.
            UIUtils.showProgressDialog(this, "数据加载中...");
            Api api = RxService.createApi(Api.class, "http://backend.example/");
            Observable<SpotTrainBean> ob = api.getTouristBus(map);
            // The request runs on the IO scheduler and the callbacks run on the main thread, which
            // they need because they touch views.
            ob.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SpotTrainBean>() {
                        @Override
                        public void onCompleted() {
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            UIUtils.closeProgressDialog();
                            // A failed request shows the hint, but any rows already in ll_add_view
                            // stay.
                            tvHint.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(SpotTrainBean spotTrainBean) {
                            UIUtils.closeProgressDialog();
                            int code = spotTrainBean.getCode();
                            // A non-zero code shows the server's msg as a toast and leaves the
                            // list unchanged.
                            if (code == 0) {//0代表请求成功
                                SpotTrainBean.DataBean.AdirectTrainsBean result = spotTrainBean.getData().getAdirectTrains();
                                UpdateUi(result);
                            } else {
                                String msg = spotTrainBean.getMsg();
                                ToastUtils.showToast(context, msg);
                            }
                        }
                    });
        }
    }

    /**
     * A null result changes nothing. Otherwise the old rows are removed first, so an empty list
     * leaves only the hint visible, while a list of n entries adds n rows in order and hides the
     * hint.
     */
    private void UpdateUi(SpotTrainBean.DataBean.AdirectTrainsBean result) {
        if (result != null) {
            List<SpotTrainBean.DataBean.AdirectTrainsBean.ContentBean> list = result.getContent();
            ll_add_view.removeAllViews();
            if(list.size()==0){
                tvHint.setVisibility(View.VISIBLE);
            }else {
                for (int i = 0; i < list.size(); i++) {
                    ll_add_view.addView(mAddView(list, i));
                }
                tvHint.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Builds one row from entry i with its start time, departure place and destination, and hides
     * the row's ticket block.
     */
    private View mAddView(final List<SpotTrainBean.DataBean.AdirectTrainsBean.ContentBean> list, final int i) {
        // 1、定义布局参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 2、设置layoutParams
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_direct_trim, null);
        // Inflating with a null parent drops the root's layout params, so full width and
        // wrap-content height are set here for the LinearLayout.
        inflate.setLayoutParams(layoutParams);
        inflate.setBackgroundColor(Color.TRANSPARENT);
        TextView tv_time = (TextView) inflate.findViewById(R.id.tv_time);
        TextView tv_start_adress = (TextView) inflate.findViewById(R.id.tv_start_adress);
        TextView tv_ticket = (TextView) inflate.findViewById(R.id.tv_ticket);
        LinearLayout ll_ticket = (LinearLayout) inflate.findViewById(R.id.ll_ticket);
        TextView tv_end_adress = (TextView) inflate.findViewById(R.id.tv_end_adress);
        tv_time.setText(list.get(i).getStartTime());
        tv_start_adress.setText(list.get(i).getFromLocal());
        ll_ticket.setVisibility(View.GONE);
        tv_end_adress.setText(list.get(i).getEndLocal());

        return inflate;
    }
    @Override
    public void onClick(View view) {
        // Each date change updates calendar first, then selectTime refreshes the label and mDay,
        // then loadData fetches; swapping the last two would request the previous weekday.
        switch (view.getId()){
            case R.id.iv_close://关闭
                finish();
                break;
            case R.id.iv_left://左切换
                calendar.add(Calendar.DATE,-1);
                selectTime();
                loadData();
                break;
            case R.id.iv_right://右切换
                calendar.add(Calendar.DATE,+1);
                selectTime();
                loadData();
                break;
            case R.id.iv_select_time://选择时间
                //时间控件
                DialogUtils.showDatePickDlg(this, new DialogUtils.IDateCallback() {
                    @Override
                    public void onSelect(DatePicker datePicker, int year, int month, int dayOfMonth, String dateString, boolean isWeek, long mlDate) {
                        teamDate = DateUtils.dateFormat(mlDate);
                        tv_choose_time.setText(teamDate);
                        // Moving calendar to the picked time makes the header and later arrow
                        // steps start from the chosen day.
                        calendar.setTimeInMillis(mlDate);
                        selectTime();
                        loadData();

                    }
                }, 0L, DateUtils.getToday());
                break;
        }
    }
}
