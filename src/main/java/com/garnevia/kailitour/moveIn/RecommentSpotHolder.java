/*
 * Row holder for a recommended scenic spot. It binds its views through ButterKnife, fills them
 * from one company entry of a ticket list response, and on an item click opens the ticket detail
 * screen for that company. The click uses the company id saved by the last two-argument setData
 * call, so that call must come before a click is handled.
 */
package com.garnevia.kailitour.moveIn;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.TicketListResponse;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.ticket.TicketDetailActivity;
import com.garnevia.kailitour.utils.UIUtils;

import java.util.List;

public class RecommentSpotHolder extends BaseHolder<TicketListResponse.DatasBean.CompanysBean> implements OnItemClickListener
{
    @InjectView( R.id.iv )
    public ImageView iv;
    @InjectView( R.id.tv_name )
    public TextView tvName;
    @InjectView( R.id.tv_score )
    public TextView tv_score;
    @InjectView( R.id.tv_ticket_price )
    public TextView tv_ticket_price;
    @InjectView( R.id.tv_comment )
    public TextView tv_comment;
    /**
     * Company id of the row this holder last displayed; it changes each time the holder is filled
     * again.
     */
    private int id;

    public RecommentSpotHolder( Context context,int layoutId )
    {
        super( context,layoutId );
    }

    public void initView( View view )
    {
        ButterKnife.inject( this,view );
    }

    @Override
    public void setData( TicketListResponse.DatasBean.CompanysBean companysBean )
    {


    }

    /**
     * Shows the first image, preferring its cover and falling back to its source when the cover is
     * empty. With no images, the ImageView is left as it was. The price line reads, for example,
     * "¥ 58起" for a price of 58.
     */
    @Override
    public void setData( TicketListResponse.DatasBean.CompanysBean companysBean,
                         int position )
    {
        super.setData( companysBean,position );
        id = companysBean.getCompanyId();
        List<TicketListResponse.DatasBean.CompanysBean.CompanyImgsBean> images = companysBean.getCompanyImgs();
        if ( images != null && images.size() > 0 ) {
            String imageUr = images.get( 0 ).getCover();

            if ( TextUtils.isEmpty( imageUr ) ) {
                imageUr = images.get( 0 ).getSource();
            }
            UIUtils.showImage( getContext(),imageUr,iv );
        }
        tv_ticket_price.setText( "¥ " + companysBean.getPrice() + "起" );
        tv_score.setText( "评分：" + companysBean.getTicketScore() + "分" );
        tvName.setText( companysBean.getName() );
    }

    @Override
    public void onItemClick( RecyclerView parent,BaseHolder holder,int position )
    {

        // The int id becomes a String by concatenation, so 1024 is passed as "1024".
        TicketDetailActivity.toMe( getContext(),id + "" );

    }
}
