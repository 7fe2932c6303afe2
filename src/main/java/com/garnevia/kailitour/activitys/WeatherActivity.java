/*
 * Shows the weather for a city and lets the user search for another. onCreate binds the views,
 * sets up the search box and the horizontal forecast list in init, then requests weather for the
 * located city or a fixed default name. getWeather sends the request off the main thread and, on a
 * response with code 0, fills the summary views from the first forecast entry and gives the whole
 * forecast list to the adapter.
 */
package com.garnevia.kailitour.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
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
import com.garnevia.kailitour.holder.WeatherHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.utils.LocationUtils;
import com.garnevia.kailitour.utils.SystemUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.widget.DiscountItemDecoration;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeatherActivity extends BaseActivity {
    /**
     * Set to this in onCreate before init, which uses it for toasts, the layout manager and
     * holders.
     */
    private Context mContext;
    private DefaultAdapter adapter;
    @InjectView(R.id.tvShowCity)
    TextView tvShowCity;
    @InjectView(R.id.tvShowType)
    TextView tvShowType;
    @InjectView(R.id.tvShowWendu)
    TextView tvShowWendu;
    @InjectView(R.id.tvShowWeek)
    TextView tvShowWeek;
    @InjectView(R.id.tvShowWdSpoce)
    TextView tvShowWdSpoce;
    @InjectView(R.id.tvShowWeatherInfo)
    TextView tvShowWeatherInfo;
    @InjectView(R.id.tvSunStart)
    TextView tvSunStart;
    @InjectView(R.id.tvSunStop)
    TextView tvSunStop;
    @InjectView(R.id.tvShidu)
    TextView tvShidu;
    @InjectView(R.id.tvAqi)
    TextView tvAqi;
    @InjectView(R.id.et_search)
    EditText et_search;
    @InjectView(R.id.recycler)
    RecyclerView recycler;

    public static void toMe(Context context) {
        Intent intent = new Intent(context, WeatherActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        ButterKnife.inject(this);
        mContext = this;
        setTitle("天气查询");
        init();
        String addrStr = "贵阳市";
        // Falls back to the default name when LocationUtils has no instance or no location yet.
        if (LocationUtils.getInstance() != null && LocationUtils.getInstance().getLatlng() != null) {
            addrStr = LocationUtils.getInstance().getLatlng().getCity();
        }
        getWeather(addrStr);
    }

    private void init() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only action id 3 starts a search; returning true marks every editor action as
                // handled, including others.
                if (3 == actionId) {
                    String content = et_search.getText().toString().trim();
                    // The text is trimmed first, so blank input only shows a toast and sends no
                    // request.
                    if (TextUtils.isEmpty(content)) {
                        Toast.makeText(mContext, "请输入要搜索的内容", Toast.LENGTH_SHORT).show();
                    } else {
                        getWeather(content);
                    }
                }
                return true;
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                WeatherHolder weatherHolder=new WeatherHolder(WeatherActivity.this.mContext, R.layout.holder_weather);
                weatherHolder.setNeedPosition(true);
                return weatherHolder;
            }
        };
        recycler.addItemDecoration(new DiscountItemDecoration());
        recycler.setAdapter(adapter);
    }

    private void getWeather(String city) {
        // A new Api and subscription are made per search; the request runs on the io scheduler and
        // results arrive on the main thread, which the view updates in onNext need.
        Api api = RxService.createApi(Api.class);
        WeatherRequest bean = new WeatherRequest();
        bean.setCity(city);
        Observable<WeatherResponse> observable = api.getWeacher(bean);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<WeatherResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, "获取天气信息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(WeatherResponse bean) {
                // A null response is ignored and a nonzero code shows the server's message,
                // leaving the previous city's views as they were.
                if (bean != null) {
                    int code = bean.getCode();
                    if (code == 0) {
                        WeatherResponse.Data.CityInfo cityInfo = bean.getData().getCityInfo();
                        tvShowCity.setText(cityInfo.getCity());

                        WeatherResponse.Data.DataBean dataBean = bean.getData().getData();
                        tvShowWendu.setText(dataBean.getWendu() + "℃");

                        // Today's summary comes from index 0, so a code 0 response with an empty
                        // forecast list throws here.
                        WeatherResponse.Data.DataBean.Forecast ft = dataBean.getForecast().get(0);
                        tvShowType.setText(ft.getType());
                        tvShowWeek.setText(ft.getWeek());
                        // Low and high must each contain a space; the part after the first space
                        // is shown, e.g. a low of "x 12℃" becomes "12℃", and a value without a
                        // space throws.
                        tvShowWdSpoce.setText(ft.getLow().split(" ")[1] + "~" + ft.getHigh().split(" ")[1]);

                        tvShowWeatherInfo.setText("今天：" + ft.getType() + "，气温" + dataBean.getWendu() + "℃，预计最高气温" + ft.getHigh().split(" ")[1]);
                        tvSunStart.setText(ft.getSunrise());
                        tvSunStop.setText(ft.getSunset());
                        tvShidu.setText(dataBean.getShidu());
                        tvAqi.setText(ft.getAqi() + " - " + dataBean.getQuality());

                        // The adapter receives every forecast entry, including today's one already
                        // shown above.
                        adapter.setData(dataBean.getForecast());
                    } else {
                        ToastUtils.showToast(mContext, bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard for whichever view still has focus as the screen closes.
        SystemUtil.hideInputMethod(mContext, getCurrentFocus());
    }
}
