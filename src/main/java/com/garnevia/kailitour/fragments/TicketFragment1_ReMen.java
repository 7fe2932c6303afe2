/*
 * Shows ticket entries in a RecyclerView, loaded from the bundled scenic.json asset when
 * Constants.isImitationData is set and otherwise page by page from the ticket list API.
 * onCreateView binds the view with ButterKnife and calls initView, which builds the adapter with a
 * holder factory, adds a footer in network mode only, registers onPull and starts the first
 * loadData. Each load passes the parsed data to update, which hands the rows to the adapter and,
 * in network mode, sets hasMore and pageIndex from the reply and reports HASMORE or NONE to the
 * adapter. Requests carry account, signature, page, a page size of 10, the current location and a
 * descending sales sort.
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
import com.garnevia.kailitour.bean.TicketListResponse;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.TicketLikeHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LocationUtils;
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

public class TicketFragment1_ReMen extends Fragment implements OnPullLoadListener {
    /**
     * Set by the generated injector inside onCreateView and set back to null in onDestroyView.
     */
    @InjectView(R.id.rv_travel_lines_like)
    RecyclerView rvTravelLinesLike;
    private FragmentActivity activity;
    DefaultAdapter adapter;

    /**
     * Page number sent as pageIndex. It starts at 0, each reply sets it to the page the server
     * returned, and onPull advances it before asking for the next page.
     */
    int pageIndex = 0;

    /**
     * Starts true so the first pull can load; update sets it from the server's totals, and once it
     * is false onPull does nothing.
     */
    boolean hasMore = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View view = View.inflate(activity, R.layout.fragment_travel_line_1, null);
        // Injection must run before initView, which uses rvTravelLinesLike.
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
                TicketLikeHolder holder = new TicketLikeHolder(activity, R.layout.item_line_like_list);
                return holder;
            }
        };

        // The footer is added only for network loading; the asset file is loaded once and has no
        // further pages.
        if (!Constants.isImitationData) {
            adapter.addFootHolder(new DefaultFootHolder(getActivity(), R.layout.item_foot));
        }

        adapter.setOnPullLoadListener(this);
        // Nested scrolling is off, so the list does not dispatch nested scroll events to a parent.
        rvTravelLinesLike.setNestedScrollingEnabled(false);
        rvTravelLinesLike.setAdapter(adapter);

        loadData();
    }


    private void loadData() {
        if (Constants.isImitationData) {
            String jsonData;
            try {
                // An IOException here is only printed, leaving the list empty.
                jsonData = Utils.converStraemToString(activity.getAssets().open("scenic.json"));
                Gson gson = new Gson();
                TicketListResponse ticketListResponse = gson.fromJson(jsonData, TicketListResponse.class);
                TicketListResponse.DatasBean data = ticketListResponse.getDatas();
                update(data);
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            // Closed in onError, onNext and onCompleted, so a successful load closes it twice.
            UIUtils.showProgressDialog(getActivity(), "数据加载中...");
            Api api = RxService.createApi(Api.class);
            Observable<TicketListResponse> observable = api.getTicketList(initParams());
            // The request runs on the IO scheduler and its callbacks on the main thread, so update
            // can change the adapter.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<TicketListResponse>() {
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
                        public void onNext(TicketListResponse ticketListResponse) {
                            Log.e("wisely", "onNext: " + new Gson().toJson(ticketListResponse));
                            if (ticketListResponse != null) {
                                int code = ticketListResponse.getCode();
                                // Non-zero codes show the server message as a toast, only while
                                // the fragment is still attached.
                                if (code == 0) {
                                    TicketListResponse.DatasBean data = ticketListResponse.getDatas();
                                    update(data);
                                } else if (getActivity() != null) {
                                    Toast.makeText(getActivity(), ticketListResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                            UIUtils.closeProgressDialog();
                        }
                    });
        }
    }

    private Map<String, String> initParams() {
        // Eight entries; the location values are read from LocationUtils at request time and
        // turned into strings by concatenation.
        Map<String, String> map = new HashMap<String, String>(8);
        map.put("appkeys", "YOUR_APP_KEY");
        map.put("account", Constants.account);
        map.put("sign", Utils.sign(Constants.account));
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", "10");
        map.put("latitude", "" + LocationUtils.getInstance().getLat());
        map.put("longitude", "" + LocationUtils.getInstance().getLon());
        map.put("salesSort", "desc");

        return map;
    }

    private void update(TicketListResponse.DatasBean data) {
        List<TicketListResponse.DatasBean.CompanysBean> list = data.getCompanys();
        adapter.addData(list);
        if (!Constants.isImitationData) {
            // total counts spots, ten a page.
            hasMore = data.getCurrPage() * 10 < data.getTotal();
            pageIndex = data.getCurrPage();
            // Example: currPage 2 with total 25 gives 20 < 25, so the state is HASMORE; currPage 3
            // gives 30 < 25, false, so NONE.
            adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
        }
    }

    @Override
    public void onPull() {
        Log.d("wisely", "-------TicketFragment1_ReMen:");
        // Pulls after the last page are ignored.
        if (hasMore) {
            pageIndex++;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the injector's reset, which nulls rvTravelLinesLike.
        ButterKnife.reset(this);
    }
}
