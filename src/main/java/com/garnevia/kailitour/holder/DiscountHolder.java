/*
 * Shows one company from a ticket list as a row with its name, price and first image, and opens
 * the ticket detail screen when the row is clicked. setData stores the company id that onItemClick
 * later passes on as a string.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.TicketListResponse;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.ticket.TicketDetailActivity;
import com.garnevia.kailitour.utils.UIUtils;

import java.util.List;

public class DiscountHolder extends BaseHolder<TicketListResponse.DatasBean.CompanysBean> implements OnItemClickListener {

    private ImageView imageView;
    private TextView tv_name;
    private TextView tv_discount;
    private TextView tv_price;

    public DiscountHolder(Context context, int resLayoutId) {
        super(context, resLayoutId);
    }

    private int id;

    @Override
    public void initView(View view) {
        imageView = (ImageView) view.findViewById(R.id.iv);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_discount = (TextView) view.findViewById(R.id.tv_discount);
        tv_price = (TextView) view.findViewById(R.id.tv_ticket_price);

    }

    @Override
    public void setData(TicketListResponse.DatasBean.CompanysBean companysBean) {
        id= companysBean.getCompanyId();
        String name = companysBean.getName();
        // The price is narrowed to float before display, so 58 shows as "¥58.0".
        float price = (float) companysBean.getPrice();

        tv_name.setText(name);
        // The discount text is hidden for every company.
        tv_discount.setVisibility(View.GONE);
        tv_price.setText("¥" + price);
        // Uses the first image's cover and falls back to its source when the cover is empty. With
        // a null or empty list, the image view is left untouched.
        List<TicketListResponse.DatasBean.CompanysBean.CompanyImgsBean> pic_list = companysBean.getCompanyImgs();
        if (pic_list!=null&&pic_list.size()>0) {
            String pic = pic_list.get(0).getCover();
            if(TextUtils.isEmpty(pic)){
                pic=pic_list.get(0).getSource();
            }
            UIUtils.showImage(getContext(), pic, imageView);
        }

    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        // Reads id from the last setData call, so it opens the company bound most recently.
        TicketDetailActivity.toMe(this.getContext(), id + "");
    }
}
