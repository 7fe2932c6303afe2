/*
 * Lists the user's orders page by page in a RecyclerView. In onCreateView the adapter is built
 * with OrderHolder rows and a footer, the paging state is reset, and the first page is requested
 * only if the "isLogin" preference is true; otherwise the login screen is opened. Each successful
 * response goes to setData, which appends the page, advances pageIndex and compares it with the
 * server's totalPages to decide whether onPull may request the next page.
 */
package com.garnevia.kailitour.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.OrderListBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.mine.OrderHolder;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *
 * A simple {@link Fragment} subclass.
 * Use the {@link OrderServiceFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderServiceFragment extends Fragment implements OnPullLoadListener{
    RecyclerView recyclerView;
    DefaultAdapter adapter;
    boolean hasMore = true;
    /**
     * Holds the number of pages loaded so far, counted from 0. Together with hasMore it is the
     * only paging state, and reset sets both back.
     */
    int pageIndex = 0;

    public static OrderServiceFragment newInstance() {
        OrderServiceFragment fragment = new OrderServiceFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root is not attached to the container here.
        View view = inflater.inflate(R.layout.fragment_order_service, null);
        LogUtil.d("tracer----------onCreateView");
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                OrderHolder holder = new OrderHolder(getActivity(),R.layout.holder_order);
                // Each row holder is asked to track its position and is marked with the "order"
                // type before it is returned to the adapter.
                holder.setNeedPosition(true);
                holder.setType("order");
                return holder;
            }
        };

        adapter.setOnPullLoadListener(this);
        adapter.addFootHolder(new DefaultFootHolder(getActivity(), R.layout.item_foot));
        recyclerView.setAdapter(adapter);
        // Resetting before the first request makes it ask for page 1 with hasMore true.
        reset();
        boolean isLogin = SharedPreferenceUtil.getBoolean(getActivity(),"isLogin", false);
        if(isLogin){
            loadData();
        }else{
            // When not logged in, no request is made in this method, and the list stays empty
            // until loadData is called.
            LoginActivity.show(getActivity());
        }
        return view;
    }

    private void reset() {
        pageIndex = 0;
        hasMore = true;
    }


    public void loadData(){
        // The username is the stored "phone" preference; if nothing is stored it is the empty
        // string, which is still sent and signed.
        String username = SharedPreferenceUtil.getString(getActivity(),"phone","");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        // The signature covers both the account and the username, so both must match the values
        // sent in the request.
        params.put("sign", Utils.sign(Constants.account,username));
        params.put("pageSize", "10");
        // The server counts pages from 1 (as OrdersActivity sends them); pageIndex here counts from 0,
        // matching the reset value and the hasMore check below.
        params.put("pageIndex", pageIndex + 1 + "");
        params.put("username", username);
        params.put("orderType","all");
        Api api = RxService.createApi(Api.class);
        Observable<OrderListBean> observable = api.QueryOrderList(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderListBean>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.d("tracer-----------onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged. pageIndex and hasMore stay unchanged, so the
                        // next onPull asks for the same page again.
                        LogUtil.d("tracer---------onError");
                    }

                    @Override
                    public void onNext(OrderListBean orderListBean) {
                        LogUtil.d("tracer","--------json:"+new Gson().toJson(orderListBean));
                        if(orderListBean!=null){
                            int code = orderListBean.getCode();
                            if(code == 0){
                                OrderListBean.DatasBean datasBean = orderListBean.getDatas();
                                setData(datasBean);
                            }else if(getActivity()!=null){
                                Toast.makeText(getActivity(),orderListBean.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }
                        LogUtil.e("orderListBean="+orderListBean);
                    }
                });
    }

    private void setData(OrderListBean.DatasBean response) {
        List<OrderListBean.DatasBean.OrderInfoBean> list = response.getOrderInfo();
        // Compares the page just received (pageIndex) with the last page index, totalPages - 1.
        // With totalPages 3, the responses for pages 0 and 1 leave hasMore true and the one for
        // page 2 sets it false. With totalPages 0 or 1, the first response already sets it false.
        hasMore = pageIndex<response.getTotalPages()-1?true:false;
        pageIndex++;
        // Each page goes to addData instead of setData, so pages build up across pulls in one
        // list.
        adapter.addData(list);
        adapter.finishLoad(hasMore? DefaultAdapter.LoadState.HASMORE: DefaultAdapter.LoadState.NONE);
        LogUtil.d("tracer-------hasMore:"+hasMore);
   }

    @Override
    public void onPull() {
        // Once hasMore is false, pulls are ignored, and the footer has already been told NONE.
        if(hasMore)
            loadData();
    }
}
