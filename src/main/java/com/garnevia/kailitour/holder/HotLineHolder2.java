/*
 * Binds one ticket company into a list item with its first image and its name, and opens the
 * ticket detail page for that company on click. setData records the company id in a field that
 * onItemClick reads, so a click targets the company bound last. initView has to run first because
 * setData writes into the views it finds.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

public class HotLineHolder2 extends BaseHolder<TicketListResponse.DatasBean.CompanysBean> implements OnItemClickListener {

    TextView nameView;
    TextView priceView;

    ImageView imageView;

    /**
     * Company id, not a product id; set on each setData call.
     */
    int id;

    public HotLineHolder2(Context context, int rootViewResId) {
        super(context, rootViewResId);
    }

    @Override
    public void initView(View rootView) {
        imageView = rootView.findViewById(R.id.image);
        nameView = rootView.findViewById(R.id.name);
    }

    @Override
    public void setData(TicketListResponse.DatasBean.CompanysBean data) {
        id = data.getCompanyId();
        nameView.setText(data.getName());

        List<TicketListResponse.DatasBean.CompanysBean.CompanyImgsBean> imageList = data.getCompanyImgs();
        // A null or empty image list still leads to a showImage call, with a null source, so the
        // image view is set on every bind.
        if (imageList != null && imageList.size() > 0) {
            UIUtils.showImage(getContext(), imageList.get(0).getSource(), imageView);
        } else {
            UIUtils.showImage(getContext(), null, imageView);
        }
    }


    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        // The company id is passed as text, e.g. 7 becomes "7".
        TicketDetailActivity.toMe(getContext(), id + "");
    }
}
