/*
 * Binds one ticket category row: it shows the category title and fills a nested RecyclerView with
 * one TicketTypeGoodsHolder per product in that category. Each bind creates a new
 * LinearLayoutManager and DefaultAdapter, copies getProducts() into a fresh list and hands that
 * list to the adapter. The companyId set on this holder is copied into each child holder when the
 * adapter creates it, so setCompanyId has to run before the nested list builds its rows.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.TicketDetailResponse;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class  TicketTypeListHolder extends BaseHolder implements OnItemClickListener {

    private TextView tv_ticket_type_info;
    private Object data;
    private RecyclerView rv_tickets_type_list;
    private final Context context;
    private int companyId;


    public TicketTypeListHolder(Context context, int resLayoutId) {
        super(context, resLayoutId);
        this.context = context;
    }

    @Override
    public void initView(View view) {
        // Full width, with wrapped height, so the nested list's content decides how tall the row
        // is.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv_ticket_type_info = (TextView) view.findViewById(R.id.tv_ticket_type_info);
        rv_tickets_type_list = (RecyclerView) view.findViewById(R.id.rv_tickets_type_list);
    }

    @Override
    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public void setData(Object data, int position) {
        super.setData(data, position);
        TicketDetailResponse.DatasBean.CompanyBean.CompanyTypesBean dataBean =
                data instanceof TicketDetailResponse.DatasBean.CompanyBean.CompanyTypesBean ?
                        (TicketDetailResponse.DatasBean.CompanyBean.CompanyTypesBean)data: null;
        if (dataBean != null) {
            // The title is set inside a try, so a failing getter only prints a trace and the
            // product list is still built.
            try {
                tv_ticket_type_info.setText(dataBean.getTitle());
            }catch (Exception e){
                e.printStackTrace();
            }

            // A new layout manager and adapter are made on every bind, so a recycled row drops the
            // previous category's products.
            rv_tickets_type_list.setLayoutManager(new LinearLayoutManager(context));
            DefaultAdapter<TicketDetailResponse.DatasBean.CompanyBean.CompanyTypesBean.ProductsBean> adapter = new DefaultAdapter<TicketDetailResponse.DatasBean.CompanyBean.CompanyTypesBean.ProductsBean>() {
                @Override
                public BaseHolder getHolder() {
                    // getHolder reads companyId each time a child row is created, not when this
                    // adapter was built.
                    TicketTypeGoodsHolder ticketTypeGoodsHolder = new TicketTypeGoodsHolder(context, R.layout.item_detail_ticket);
                    // Marks the child to receive its position; TicketTypeGoodsHolder binds its
                    // product only in setData(Object, int).
                    ticketTypeGoodsHolder.setNeedPosition(true);//让holder知道自己的位置
                    ticketTypeGoodsHolder.setCompanyId(companyId);
                    return ticketTypeGoodsHolder;
                }
            };
            // Nested scrolling is off, so the inner list moves with the outer scrolling container
            // instead of scrolling on its own.
            rv_tickets_type_list.setNestedScrollingEnabled(false);
            rv_tickets_type_list.setAdapter(adapter);
            List dataList = new ArrayList();
            List<TicketDetailResponse.DatasBean.CompanyBean.CompanyTypesBean.ProductsBean> products = dataBean.getProducts();
            // addAll throws a NullPointerException if getProducts() returns null.
            dataList.addAll(products);
            adapter.setData(dataList);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {

    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }
}
