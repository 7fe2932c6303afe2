/*
 * Shows a list of travel lines of one line type in a vertical recycler view. Creating the view
 * inflates the layout, binds the recycler through ButterKnife, installs an adapter whose rows are
 * TravelLineHotHolder items, and then loads data at once. When the imitation-data flag is set, the
 * products come from the bundled line.json asset. Otherwise a signed request is sent through the
 * Rx API on an IO thread, and the result is handled on the main thread while a progress dialog is
 * shown. Both paths end in adapter.setData with the product list.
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
import com.garnevia.kailitour.bean.LinesListBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.TravelLineHotHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Only the recycler field is bound by injection; activity and adapter are set in onCreateView and
 * initView, which loadLineData relies on.
 */
public class TravelLineFragment2_OneDay extends Fragment {
    @InjectView(R.id.rv_travel_lines_like)
    RecyclerView rvTravelLinesLike;

    /**
     * Cached in onCreateView and used for inflating, the layout manager, row holders, asset access
     * and toasts.
     */
    private FragmentActivity activity;
    private DefaultAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        // Inflated with a null parent, so the layout params come from the recycler or fragment
        // container rather than from this inflate call.
        View view = View.inflate(activity, R.layout.fragment_travel_line_1, null);
        // Must run before initView, which dereferences the injected recycler field.
        ButterKnife.inject(this, view);
        initView();
        return view;
    }

    private void initView() {
        rvTravelLinesLike.setLayoutManager(new LinearLayoutManager(activity));
        // Every row is built from the same holder type and item layout, so the adapter needs only
        // getHolder.
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new TravelLineHotHolder(activity, R.layout.item_line_like_list);
            }
        };
        // Nested scrolling is turned off so the list scrolls together with an enclosing scrolling
        // parent rather than on its own.
        rvTravelLinesLike.setNestedScrollingEnabled(false);
        rvTravelLinesLike.setAdapter(adapter);

        // Loading starts as soon as the view exists, and again on every new view, because initView
        // runs from onCreateView.
        loadLineData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected recycler so it does not outlive the destroyed view.
        ButterKnife.reset(this);
    }

    private void loadLineData() {
        // The global flag chooses between bundled sample JSON and the live API.
        if (Constants.isImitationData) {
            try {
                // The asset is read and parsed synchronously on the calling (main) thread, and
                // only an IOException is caught.
                String json = Utils.converStraemToString(activity.getAssets().open("line.json"));
                Gson gson = new Gson();
                LinesListBean response = gson.fromJson(json, LinesListBean.class);
                LinesListBean.DataBean hotLineData = response.getData();
                adapter.setData(hotLineData.getProducts());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // The request map is built before the call, and its sign value is derived from the
            // current account.
            final Map<String, String> params = getParams();
            UIUtils.showProgressDialog(getActivity(),"数据加载中...");
            Api api = RxService.createApi(Api.class);
            Observable<LinesListBean> observable = api.QueryLineList(params);
            // The network call runs on the IO scheduler, while the callbacks below run on the main
            // thread, where touching the adapter and showing toasts is allowed.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<LinesListBean>() {
                        @Override
                        public void onCompleted() {
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure only the dialog is closed, and the list keeps whatever it
                            // held before.
                            UIUtils.closeProgressDialog();

                        }

                        @Override
                        public void onNext(LinesListBean response) {
                            Log.e("wisely", "onNext: " + new Gson().toJson(response) );
                            if (response != null) {
                                int code = response.getCode();
                                // A code of 0 means success and fills the list; any other code
                                // shows the server's message as a toast.
                                if (code == 0) {
                                    LinesListBean.DataBean hotLineData = response.getData();
                                    adapter.setData(hotLineData.getProducts());
                                } else {
                                    Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                            // Closing here, as well as in onCompleted, removes the dialog as soon
                            // as a response arrives.
                            UIUtils.closeProgressDialog();
                        }
                    });
        }
    }

    /**
     * Builds the query sent to QueryLineList: the app key, the account with its signature, the
     * line type filter, and the paging values.
     */
    private Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("lineType", "一日游");
        // Only the first page of up to 10 lines is asked for, and nothing here requests further
        // pages.
        params.put("pageIndex", "1");
        params.put("pageSize", "10");
        return params;
    }
}
