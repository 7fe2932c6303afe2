/*
 * Binds a rental car into a recommendation card with image, name and minimum price, and opens a
 * detail page on click. setData stores the car id. onItemClick normally uses it for the rental-car
 * detail page. In sample-data mode it sends position 0 to the ticket page and every other position
 * to the line page, with the same id.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.ZuCheDetailActivity;
import com.garnevia.kailitour.bean.ZcListBean;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.ticket.TicketDetailActivity;
import com.garnevia.kailitour.tourIn.LineDetailActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.UIUtils;

public class RecommendCarHolder extends BaseHolder<ZcListBean.DatasBean.ZcCarListBean> implements OnItemClickListener {

    TextView titleView;
    TextView priceView;
    ImageView imageView;
    private Context mContext;
    private int id;

    public RecommendCarHolder(Context context, int rootViewResId) {
        super(context, rootViewResId);
        // Kept because the rental-car branch of onItemClick passes this context rather than
        // getContext().
        mContext = context;
    }

    @Override
    public void initView(View rootView) {
        imageView = rootView.findViewById(R.id.iv);
        titleView = rootView.findViewById(R.id.tv_title);
        priceView = rootView.findViewById(R.id.tv_price);
    }

    @Override
    public void setData(ZcListBean.DatasBean.ZcCarListBean data) {
        data.getCarBrand();
        String title = data.getName();
        titleView.setText(title);
        double minSellPrice = data.getMinSellPrice();
        // The double is concatenated as text, e.g. a minimum price of 300 shows as "¥300.0".
        priceView.setText("¥"+minSellPrice);
        String logoOneToOne = data.getLogoOneToOne();
        // The logoOneToOne value is the image source for the card.
        UIUtils.showImage(getContext(),logoOneToOne,imageView);
        id = data.getId();


    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        // with sample data the first item opens a ticket, the others a line
        if (Constants.isImitationData){
            if (position == 0){
                // position is the clicked item's position, so with sample data only the first card
                // opens a ticket page, e.g. position 2 opens the line page.
                TicketDetailActivity.toMe(getContext(), id+"");
            }else {
                LineDetailActivity.toMe(getContext(), id+"");
            }

        }else {
            ZuCheDetailActivity.toMe(mContext,id);
        }

    }
}
