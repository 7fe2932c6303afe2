/*
 * Shows ticket entries in a RecyclerView, loaded page by page from the ticket list API with a page
 * size of 10 and a descending score sort. initView builds the adapter with a holder factory and a
 * footer, registers onPull and requests the first page. A reply with code 0 goes to update, which
 * sets hasMore and pageIndex, passes the rows to the adapter and reports HASMORE or NONE; onPull
 * requests the page in pageIndex while hasMore holds.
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
import com.garnevia.kailitour.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TicketFragment2_OneDay extends Fragment implements OnPullLoadListener {
    @InjectView(R.id.rv_travel_lines_like)
    RecyclerView rvTravelLinesLike;
    private FragmentActivity activity;
    private DefaultAdapter adapter;

    /**
     * Page sent with the next request, starting at 0.
     */
    int pageIndex = 0;

    /**
     * Stays true until a reply shows that every page has been fetched; onPull does nothing
     * afterwards.
     */
    boolean hasMore = true;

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
                TicketLikeHolder holder = new TicketLikeHolder(activity, R.layout.item_line_like_list);
                return holder;
            }
        };

        // The footer is always present, since this fragment loads only from the network.
        adapter.addFootHolder(new DefaultFootHolder(getActivity(), R.layout.item_foot));

        adapter.setOnPullLoadListener(this);
        // Nested scrolling is off, so the list does not dispatch nested scroll events to a parent.
        rvTravelLinesLike.setNestedScrollingEnabled(false);
        rvTravelLinesLike.setAdapter(adapter);

        loadData();
    }


    private void loadData() {
        Api api = RxService.createApi(Api.class);
        Observable<TicketListResponse> observable = api.getTicketList(initParams());
        // No progress dialog is used here; onError only logs, so pageIndex and hasMore stay as
        // they were and the next pull asks for the same page.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TicketListResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.e("wisely", "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e("wisely", "onError: ");
                    }

                    @Override
                    public void onNext(TicketListResponse ticketListResponse) {
                        Log.e("wisely", "onNext: " + new Gson().toJson(ticketListResponse));
                        if (ticketListResponse != null) {
                            int code = ticketListResponse.getCode();
                            // Non-zero codes show the server message as a toast, only while the
                            // fragment is attached.
                            if (code == 0) {
                                TicketListResponse.DatasBean data = ticketListResponse.getDatas();
                                update(data);
                            } else if (getActivity() != null) {
                                Toast.makeText(getActivity(), ticketListResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    private Map<String, String> initParams() {
        // Six entries: no location is sent, and results are sorted by score descending.
        Map<String, String> map = new HashMap<String, String>(8);
        map.put("appkeys", "YOUR_APP_KEY");
        map.put("account", Constants.account);
        map.put("sign", Utils.sign(Constants.account));
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", "10");
        map.put("scoreSort", "desc");

        return map;
    }

    private void update(TicketListResponse.DatasBean data) {
        List<TicketListResponse.DatasBean.CompanysBean> list = data.getCompanys();
        // total counts spots, ten a page.
        hasMore = data.getCurrPage() * 10 < data.getTotal();
        // The page index moves on, past the page returned, only after a response with code 0.
        pageIndex = data.getCurrPage() + 1;
        // Example: currPage 0 with total 25 gives 0 < 25, hasMore true and next page 1; currPage 2
        // gives 20 < 25 and next page 3; currPage 3 gives 30 < 25, false, so NONE.
        adapter.addData(list);
        adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
    }

    @Override
    public void onPull() {
        if (hasMore) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rvTravelLinesLike through the injector's reset.
        ButterKnife.reset(this);
    }
}
