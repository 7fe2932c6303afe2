/*
 * Binds the views of a HotelRoomDetailDialog layout to its fields and routes its clicks. inject
 * looks up each id in source through the Finder, casts the view to the field's type and stores it.
 * The pay button and the close icon also get listeners that forward to onViewClicked. reset clears
 * the same eleven fields, so it pairs with an earlier inject.
 */
package com.garnevia.kailitour.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tmall.ultraviewpager.UltraViewPager;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.widget.FlyBanner;

public class HotelRoomDetailDialog$$ViewInjector
{
    /**
     * findRequiredView throws, with the quoted description in its message, when an id is missing
     * from source. Every listed view must therefore exist in the inflated layout, and each cast
     * fails if the layout uses a different widget type.
     */
    public static void inject(ButterKnife.Finder finder, final HotelRoomDetailDialog target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.flybanner, "field 'flybanner'");
        target.flybanner = (FlyBanner)view;
        view = finder.findRequiredView(source, R.id.tv_room_price, "field 'tvRoomPrice'");
        target.tvRoomPrice = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_room_info, "field 'tvRoomInfo'");
        target.tvRoomInfo = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_order_mustread, "field 'tvOrderMustread'");
        target.tvOrderMustread = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_pay_hotel, "field 'tvPayHotel'");
        target.tvPayHotel = (TextView)view;
        view = finder.findRequiredView(source, R.id.btn_pay_hotel, "field 'btnPayHotel' and method 'onViewClicked'");
        target.btnPayHotel = (Button)view;
        // Both listeners call the same onViewClicked, which tells the pay button and the close
        // icon apart by view id.
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_pay, "field 'layoutPay'");
        target.layoutPay = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = (ImageView)view;
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bedtype, "field 'tv_bedtype'");
        target.tv_bedtype = (TextView)view;
        view = finder.findRequiredView(source, R.id.rv, "field 'recyclerView'");
        target.recyclerView = (RecyclerView)view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
        target.viewPager = (UltraViewPager)view;
    }

    /**
     * Only the field references are dropped; the click listeners set in inject stay on the views.
     */
    public static void reset(HotelRoomDetailDialog target)
    {
        target.flybanner = null;
        target.tvRoomPrice = null;
        target.tvRoomInfo = null;
        target.tvOrderMustread = null;
        target.tvPayHotel = null;
        target.btnPayHotel = null;
        target.layoutPay = null;
        target.ivClose = null;
        target.tv_bedtype = null;
        target.recyclerView = null;
        target.viewPager = null;
    }
}
