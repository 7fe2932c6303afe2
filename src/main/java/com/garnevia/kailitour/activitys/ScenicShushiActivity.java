/*
 * Lets the user pick one of four fixed scenic spots and shows its name, a visitor count and
 * weather details. onCreate binds the views, then init builds a drop-down popup list and hooks up
 * the search box, and getWeacher fills the weather fields from the server. A search action with
 * any non-empty text opens the popup listing the conditions array; the typed text is not used to
 * filter it. Picking an entry dismisses the popup and updates the name and visitor count.
 */
package com.garnevia.kailitour.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.WeatherRequest;
import com.garnevia.kailitour.bean.WeatherResponse;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.ConditionHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScenicShushiActivity extends BaseActivity {
    private DefaultAdapter defaultAdapter;
    @InjectView(R.id.et_search_line)
    EditText editText;
    /**
     * Built once in init and reused by every search; it holds the list that defaultAdapter fills.
     */
    PopupWindow categoryWindow;

    @InjectView(R.id.tvScenicNumber)
    TextView tvScenicNumber;
    @InjectView(R.id.tvScenicName)
    TextView tvScenicName;
    @InjectView(R.id.tvShidu)
    TextView tvShidu;
    @InjectView(R.id.tvFengLevel)
    TextView tvFengLevel;
    @InjectView(R.id.tvKongqi)
    TextView tvKongqi;
    /**
     * The fixed list shown in the popup. List positions map straight onto these indexes, so the
     * click handler can index the array directly.
     */
    String[] conditions = {"西江千户苗寨", "黄果树瀑布", "荔波小七孔", "梵净山"};

    public static void toMe(Context context) {

        Intent intent = new Intent(context, ScenicShushiActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_ss_search);
        ButterKnife.inject(this);
        setTitle("景区游客舒适度查询");
        init();
        getWeacher();
    }

    private void init() {
        // Matches the count the click handler gives the first entry, 1 × 80.
        tvScenicNumber.setText("景区游客：80人");
        View view = LayoutInflater.from(this).inflate(R.layout.pop_intelligent_sort, null);
        // A full-width popup sized to its content, anchored later below llSearch.
        categoryWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        defaultAdapter = new DefaultAdapter() {

            @Override
            public BaseHolder getHolder() {
                return new ConditionHolder(ScenicShushiActivity.this, R.layout.holder_condition);
            }
        };
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv_pop_sort);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        defaultAdapter = new DefaultAdapter() {

            @Override
            public BaseHolder getHolder() {
                return new ConditionHolder(ScenicShushiActivity.this, R.layout.holder_condition);
            }
        };
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(defaultAdapter);
        rv.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // 3 is EditorInfo.IME_ACTION_SEARCH. Other editor actions are ignored but still
                // reported as handled by returning true.
                if (3 == actionId) {
                    String content = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {

                        Toast.makeText(ScenicShushiActivity.this, "请输入要搜索的内容", Toast.LENGTH_SHORT).show();
                        // 搜索框为空，弹toast提示用户
                    } else {
                        showSearchList();
                        // 搜索
                    }
                }
                return true;
            }
        });
    }


    private void showSearchList() {
        categoryWindow.showAsDropDown(findViewById(R.id.llSearch));
        // Preselects the first entry each time the popup opens.
        defaultAdapter.setSelectPosition(0);

        defaultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {

                if (categoryWindow != null) {
                    categoryWindow.dismiss();
                }

                // The visitor count grows with the list position; for example, position 2 gives (2
                // + 1) × 80 = 240.
                tvScenicNumber.setText("景区游客：" + ((position + 1) * 80) + "人");
                tvScenicName.setText(conditions[position]);
            }
        });
        // The list is rebuilt from conditions on every search, so it holds the four names in array
        // order.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < conditions.length; i++) {
            list.add(conditions[i]);
        }
        defaultAdapter.setData(list);
        categoryWindow.showAsDropDown(findViewById(R.id.llSearch));
    }


    /**
     * 获取天气信息（湿度、风力、空气质量）
     */
    private void getWeacher() {

        Api api = RxService.createApi(Api.class);
        // A new WeatherRequest is sent as is, with no fields set here.
        Observable<WeatherResponse> observable = api.getWeacher(new WeatherRequest());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WeatherResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are ignored, leaving the weather views as the layout set them.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WeatherResponse bean) {
                        if (bean != null) {
                            int code = bean.getCode();
                            // Only code 0 updates the views. The wind text uses the first forecast
                            // entry's getFl and getFx values, while getShidu and getQuality come
                            // from the data object itself.
                            if (code == 0) {
                                WeatherResponse.Data.DataBean.Forecast tianqi = (WeatherResponse.Data.DataBean.Forecast) bean.getData().getData().getForecast().get(0);
                                tvShidu.setText("湿度：" + bean.getData().getData().getShidu());
                                tvFengLevel.setText("风力：：" + tianqi.getFl() + " " + tianqi.getFx());
                                tvKongqi.setText("空气质量：" + bean.getData().getData().getQuality());
                            }
                        }
                    }
                });
    }
}
