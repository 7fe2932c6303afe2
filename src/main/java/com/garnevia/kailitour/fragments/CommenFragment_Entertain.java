/*
 * Shows a short list of entertainment recommendations in a RecyclerView, taken either from a
 * network request or from the bundled amusement.json asset, depending on a global flag.
 * onCreateView binds the views and calls initView. initView builds the adapter and starts the
 * first load with an empty keyword. loadData fetches the response, and on success show cuts the
 * business list down to at most three entries and hands them to the adapter. Paging is inert: show
 * always reports no further items, and onPull does nothing.
 */
package com.garnevia.kailitour.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.DisportListResponse;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.EntertainListHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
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

public class CommenFragment_Entertain extends Fragment implements OnPullLoadListener {
    @InjectView(R.id.rv_travel_lines_like)
    RecyclerView recycler;
    String type;
    private FragmentActivity activity;
    /**
     * Passed unchanged as the type id to every EntertainListHolder the adapter creates; the value
     * is the literal text "isRecommend".
     */
    private String isRecommend = "isRecommend";
    DefaultAdapter adapter;
    int lastPos = 0;
    private boolean resetData = false;
    int pageIndex = 0;
    /**
     * show sets this to false before calling finishLoad, so the footer always receives the NONE
     * state.
     */
    boolean hasMore = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        // The view is inflated without the container as parent, so its root is not attached here;
        // the fragment manager attaches the returned view.
        View view = View.inflate(activity, R.layout.fragment_travel_line_1, null);
        // Must run before initView, because initView dereferences recycler; onDestroyView undoes
        // this binding with ButterKnife.reset.
        ButterKnife.inject(this, view);
        initView();
        return view;
    }

    private void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // getHolder builds a new EntertainListHolder on every call and tags each one with the same
        // isRecommend value.
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                EntertainListHolder holder = new EntertainListHolder(activity, R.layout.holder_entertain_list);
                holder.setTypeId(isRecommend);
                return holder;
            }
        };
        adapter.addFootHolder(new DefaultFootHolder(activity,R.layout.item_foot));
        adapter.setOnPullLoadListener(this);
        recycler.setAdapter(adapter);
        // The empty keyword means the request carries no areaName parameter, so the first load is
        // unfiltered.
        loadData("");
    }

    /**
     * Reloads the list filtered by the given area name. The keyword only affects the request when
     * it is non-empty, and pageIndex is set to 1 but is not part of the request parameters.
     */
    public void initData(String keyWord) {
        pageIndex = 1;
        loadData(keyWord);
    }

    /**
     * 加载娱乐推荐数据（接口或本地模拟数据）
     */
    public void loadData(String keyWord) {
        // Constants.isImitationData picks the source: false sends a signed request to the server,
        // true parses the local asset synchronously.
        if(!Constants.isImitationData){
            Map<String, String> params = new HashMap<>(8);
            params.put("appkeys", "YOUR_APP_KEY");
            params.put("account", Constants.account);
            // The signature is computed from the account alone, unlike the order request, which
            // also signs the username.
            params.put("sign", Utils.sign(Constants.account));
            if (!TextUtils.isEmpty(keyWord))
                params.put("areaName", keyWord);
            // The progress dialog opened here is closed in both onCompleted and onError, so either
            // terminal event dismisses it.
            UIUtils.showProgressDialog(activity, "数据加载中...");
            Api api = RxService.createApi(Api.class);
            Observable<DisportListResponse> observable = api.getDisportRecommend(params);
            // The request runs on an IO thread and the results are delivered on the main thread,
            // which lets onNext call show and Toast directly.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<DisportListResponse>() {
                        @Override
                        public void onCompleted() {
                            LogUtil.e("娱乐首页推荐------onCompleted");
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e("娱乐首页推荐------onError");
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onNext(DisportListResponse response) {
                            LogUtil.e("娱乐首页推荐------onNext: " + new Gson().toJson(response));
                            // A null response is ignored silently. A non-zero code shows the
                            // server's message as a toast and leaves the list unchanged.
                            if (response != null) {
                                int code = response.getCode();
                                if (code == 0) {
                                    DisportListResponse.DatasBean data = response.getDatas();
                                    show(data);
                                } else
                                    Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }else{
            // The asset path runs on the calling thread and shows no progress dialog. An
            // IOException is only printed, so the adapter keeps whatever data it already had.
            try {
                String jsonData = Utils.converStraemToString(activity.getAssets().open("amusement.json"));
                Gson gson = new Gson();
                DisportListResponse response = gson.fromJson(jsonData, DisportListResponse.class);
                DisportListResponse.DatasBean data = response.getDatas();
                show(data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void show(DisportListResponse.DatasBean data) {
        // Shows entries 1 to 3 and skips entry 0; a shorter list shows what it holds after entry
        // 0. For example, with 10 items, 3 are shown.
        List<DisportListResponse.DatasBean.BusinessesBean> list = data.getBusinesses();
        hasMore = false;
        // The Math.min bounds keep subList in range for short lists. With 2 items the call is
        // subList(1, 2), one entry. With 1 item it is subList(1, 1), which is empty. With 0 items
        // it is subList(0, 0), also empty and no exception.
        adapter.setData(list.subList(Math.min(1, list.size()), Math.min(4, list.size())));
        adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
    }

    /**
     * Required by OnPullLoadListener, but a pull triggers no request here; the list changes only
     * through loadData.
     */
    @Override
    public void onPull() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the recycler reference bound in onCreateView, so the field no longer points at
        // the destroyed view.
        ButterKnife.reset(this);
    }
}
