/*
 * Shows one custom-tour row with order number, date, route name and status, and lets the user open
 * its detail or cancel a pending tour. setData fills the views and saves the row's id and bean.
 * The click handler and the cancel button both use those saved values, so they act on the row
 * bound last. A cancel posts the id to the API and, on code 0, marks the saved bean and this row's
 * views as cancelled.
 */
package com.garnevia.kailitour.customtour;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.CustomListBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.CancelCustomBean;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineCustomTourHolder extends BaseHolder<CustomListBean.DataBean.CustomtoursBean.ContentBean> implements OnItemClickListener {

    private TextView tv_order_no;
    private TextView tv_date;
    private TextView tv_status;
    private TextView tv_name;
    private View view_gap_line;
    private RelativeLayout rl_cancel;
    /**
     * Set by the activity's getHolder right after the holder is built.
     */
    private DefaultAdapter adapter;

    public DefaultAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(DefaultAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Taken from the bean in setData and used by both the detail click and the cancel request.
     */
    private int id;  //当前item的id

    /** The bound row, whose status a cancel updates so that a later bind shows it. */
    private CustomListBean.DataBean.CustomtoursBean.ContentBean bean;

    /**
     * Opens the detail screen for the id saved by the last setData.
     */
    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        //查看定制游详情

        CustomDetailActivity.toMe(getContext(),id);


    }


    public MineCustomTourHolder(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void initView(View view) {
        tv_order_no=(TextView)view.findViewById(R.id.tv_order_no);
        tv_date=(TextView)view.findViewById(R.id.tv_date);
        tv_status=(TextView)view.findViewById(R.id.tv_status);
        tv_name=(TextView)view.findViewById(R.id.tv_name);
        view_gap_line=(View)view.findViewById(R.id.view_gap_line);
        rl_cancel=(RelativeLayout) view.findViewById(R.id.rl_cancel);
        // The listener is set once per view, and cancelCustom reads id and bean at click time.
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelCustom();
            }
        });

    }

    private void cancelCustom() {


        // With sample data on, no request is sent and the row stays as it is.
        if (!Constants.isImitationData) {

            Map<String,String> params=new HashMap<>();

            params.put("customtourId",""+id);
            LogUtil.d("取消的id="+id);
            // Captured now so that a success marks the row that was clicked, even if the holder is
            // bound to another row before the response arrives.
            final CustomListBean.DataBean.CustomtoursBean.ContentBean cancelled=bean;
            Api api=RxService.createApi(Api.class, "http://api.example/");
            Observable<CancelCustomBean> customBeanObservable=api.cancelCustomtour(params);
            customBeanObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CancelCustomBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are only logged, and the row keeps its pending status and
                            // cancel button.
                            LogUtil.d(e.toString());
                        }

                        @Override
                        public void onNext(CancelCustomBean bean) {
                            if (bean!=null){

                                int code=bean.getCode();
                                // Code 0 means the server accepted the cancel; otherwise its
                                // message is shown.
                                if (code==0){
                                    ToastUtils.showToast(getContext(),"取消成功");
                                    // The row's views change, and the bound bean takes the new
                                    // status for later binds.
                                    cancelled.setStatus("已取消");
                                    // The cancel button is hidden so the same tour cannot be
                                    // cancelled twice from this view.
                                    rl_cancel.setVisibility(View.GONE);
                                    tv_status.setText("已取消");

                                }else{
                                    ToastUtils.showToast(getContext(),bean.getMsg());
                                }

                            }

                        }
                    });

        }

    }

    @Override
    public void setData(CustomListBean.DataBean.CustomtoursBean.ContentBean listBean) {


         tv_order_no.setText("定制单号:"+listBean.getOrderNumber());
         tv_date.setText("预订日期："+listBean.getCreateDate());
         // With the sample row this reads 贵州市黔东南-北京市/7天定制游.
         tv_name.setText(listBean.getAreaName()+"-"+listBean.getFromCity()+"/"+listBean.getDayNum()+"天定制游");
         tv_status.setText(listBean.getStatus());
         id=listBean.getId();
         bean=listBean;
        // Only the pending status 待定制 shows the cancel button and its divider line. getStatus must
        // not be null here, or equals throws.
        if (listBean.getStatus().equals("待定制")){
            rl_cancel.setVisibility(View.VISIBLE);
            view_gap_line.setVisibility(View.VISIBLE);

        }else{

            rl_cancel.setVisibility(View.GONE);
            view_gap_line.setVisibility(View.GONE);

        }

    }
}
