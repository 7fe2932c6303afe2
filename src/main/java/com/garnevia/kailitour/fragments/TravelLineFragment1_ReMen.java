/*
 * Shows one list of hot travel-line products in a RecyclerView, read from the bundled hotLine.json
 * asset when Constants.isImitationData is set and otherwise from the hot line API. onCreateView
 * binds the view with ButterKnife, and initView sets up the adapter and calls loadLineData once.
 * Either source ends in update, which gives the product list to the adapter through setData.
 * Unlike the two ticket lists, no footer or pull listener is set, and requests carry only account
 * and signature.
 */
package com.garnevia.kailitour.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.HotLineResponse;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.TravelLineLikeHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TravelLineFragment1_ReMen extends Fragment {
    @InjectView(R.id.rv_travel_lines_like)
    RecyclerView rvTravelLinesLike;
    private FragmentActivity activity;
    /**
     * Created in initView; update hands it the whole product list through setData.
     */
    DefaultAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View view = View.inflate(activity, R.layout.fragment_travel_line_1, null);
        ButterKnife.inject(this, view);

        initView();

        return view;
    }

    private void initView() {
        rvTravelLinesLike.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                // Each call makes a new holder with the item layout.
                TravelLineLikeHolder holder = new TravelLineLikeHolder(activity, R.layout.item_line_like_list);
                return holder;
            }
        };
        // Nested scrolling is off, so the list does not dispatch nested scroll events to a parent.
        rvTravelLinesLike.setNestedScrollingEnabled(false);
        rvTravelLinesLike.setAdapter(adapter);

        // Loads once per created view; with no footer or pull listener there is no paging.
        loadLineData();
    }


    private void loadLineData() {
        if (Constants.isImitationData) {
            String jsonData;
            try {
                // An IOException is only printed, leaving the list empty.
                jsonData = Utils.converStraemToString(activity.getAssets().open("hotLine.json"));
                Gson gson = new Gson();
                HotLineResponse hotLineResponse = gson.fromJson(jsonData, HotLineResponse.class);
                HotLineResponse.DataBean data = hotLineResponse.getData();
                update(data);
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            // No page, size or location values are sent, only account and signature.
            Map<String, String> map = getParams();
            // Closed in onError, onNext and onCompleted, so a successful load closes it twice.
            UIUtils.showProgressDialog(getActivity(), "数据加载中...");
            Api api = RxService.createApi(Api.class);
            Observable<HotLineResponse> observable = api.getHotlineList(map);
            // The request runs on the IO scheduler and its callbacks on the main thread, so update
            // can change the adapter.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HotLineResponse>() {
                        @Override
                        public void onCompleted() {
                            Log.e("wisely", "onCompleted: ");
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Log.e("wisely", "onError: ");
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onNext(HotLineResponse hotLineResponse) {
                            Log.e("wisely", "onNext: " + new Gson().toJson(hotLineResponse));
                            if (hotLineResponse != null) {
                                int code = hotLineResponse.getCode();
                                if (code == 0) {
                                    HotLineResponse.DataBean data = hotLineResponse.getData();
                                    update(data);
                                } else {
                                    // Non-zero codes show the server message as a toast, using the
                                    // activity cached in onCreateView.
                                    Toast.makeText(activity, hotLineResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                            UIUtils.closeProgressDialog();
                        }
                    });
        }
    }

    private void update(HotLineResponse.DataBean data) {
        List<HotLineResponse.DataBean.HotProductListBean> list = data.getHotProductList();
        adapter.setData(list);
    }

    private Map<String, String> getParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("appkeys", "YOUR_APP_KEY");
        map.put("account", Constants.account);
        map.put("sign", Utils.sign(Constants.account));

        return map;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rvTravelLinesLike through the injector's reset.
        ButterKnife.reset(this);
    }
}
