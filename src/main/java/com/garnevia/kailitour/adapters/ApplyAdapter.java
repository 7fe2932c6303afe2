/*
 * Binds a list of HotelBean rows for an Android list and opens room-detail popups from those rows.
 * createView fills a recycled row through its ViewHolder, strikes through the facility labels
 * whose keyword is missing from the facilities text, and wires buttons that start the order
 * screen, the detail screen or the phone dialer for that row's hotel. The four-argument openWindow
 * shows a centered popup with up to seven room-service lines and the room thumbnail, dimming the
 * activity window through backgroundAlpha until it closes. The image-list openWindow builds a
 * carousel with dots through initIcon. Both popups reassign the shared fields views,
 * mViewPagerAdp, ll_banner_icon and mPop, so these fields refer to the most recently opened popup.
 */
package com.garnevia.kailitour.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.DefaultRoomServices;
import com.garnevia.kailitour.bean.HotelBean;
import com.garnevia.kailitour.bean.ProductImages;
import com.garnevia.kailitour.liveIn.HotelDetailActivity;
import com.garnevia.kailitour.liveIn.HotelOrderActivity;
import com.garnevia.kailitour.utils.ImageCacheManager;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferencesUtils;
import com.garnevia.kailitour.utils.TextStyleUtils;
import com.garnevia.kailitour.widget.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows come from mList, mInflater and mContext inherited from MyAdapter. The context must be an
 * Activity because popups, dimming and startActivity all go through mActivity.
 */
public class ApplyAdapter extends MyAdapter<HotelBean> {

    /**
     * Adapter of the carousel in the most recently opened popup; each openWindow call replaces it.
     */
    private MyPagerAdapter mViewPagerAdp;
    /**
     * Holds one dot per carousel page. initIcon builds it and the image-list popup's page listener
     * toggles it; the four-argument popup leaves it untouched.
     */
    private ImageView[] icons;
    /**
     * Dot container inside the latest popup. It must be assigned before initIcon runs, because
     * initIcon adds its dots here.
     */
    private LinearLayout ll_banner_icon;
    /**
     * Pages of the latest popup's carousel; initIcon sizes the dot array from this list.
     */
    private List<View> views;
    /**
     * Latest popup window. The close buttons dismiss whatever this field holds at the moment they
     * are clicked.
     */
    private PopupWindow mPop;
    private Activity mActivity;
    /**
     * Room count read once from preference key roomnum in the constructor, with empty text as the
     * default. A later change to that preference shows up only in a newly built adapter.
     */
    private String num = "";
    /**
     * Optional ids, indexed like mList and passed on to the order and detail screens. Both are
     * null when the two-argument constructor is used.
     */
    private List<String> productIds;
    private List<String> applicationIds;
    public ApplyAdapter(Context context, List<HotelBean> list) {
        super(context, list);
        // The cast throws ClassCastException if the context is not an Activity.
        mActivity = (Activity) context;
        num = (String) SharedPreferencesUtils.getParam(mActivity, "roomnum", "");

    }

    public ApplyAdapter(Context context, List<HotelBean> list, List<String> productIds, List<String> applicationIds) {
        super(context, list);
        mActivity = (Activity) context;
        this.productIds = productIds;
        this.applicationIds = applicationIds;
        num = (String) SharedPreferencesUtils.getParam(mActivity, "roomnum", "");

    }


    /**
     * Reuses convertView and its tagged ViewHolder when one is given; otherwise it inflates
     * ml_item and tags the new holder. Every text, flag and listener is set again on each call, so
     * a recycled row shows only the current hotel.
     */
    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final HotelBean hotelBean = mList.get(position);
        // createView reads productIds and applicationIds by the same position as mList, so when
        // given, both lists must be at least as long as mList; when null, the ids are null.
        final String productId = productIds != null ? productIds.get(position) : null;
        final String applicationId = applicationIds != null ? applicationIds.get(position) : null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ml_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_ml_name.setText(hotelBean.getName());
        double score = hotelBean.getScore();
        holder.ratingBar1.setRating((float) score);
        // Concatenating a double keeps its decimal part, e.g. a score of 4 shows as 4.0分 and 4.5
        // shows as 4.5分.
        holder.tv_ml_score.setText(score + "分");
        holder.tv_ml_tel.setText(hotelBean.getHotelTelephone());
        holder.tv_ml_roomType.setText(hotelBean.getRoomType());
        //获取默认房型信息
        final String defaultRoom = hotelBean.getDefaultRoom();
        final double defaultPrice = hotelBean.getDefaultPrice();
        final String thumbnail = hotelBean.getThumbnail();
        final List<DefaultRoomServices> defaultRoomServices = hotelBean.getDefaultRoomServices();
        // Shows the default room with the stored room count, e.g. room 大床房 and num 2 give 大床房x2.
        // With no stored count the text simply ends in x.
        holder.tv_ml_recommend.setText(defaultRoom + "x" + num);
        // The price is a double, so 199 shows as ¥199.0/间.
        holder.tv_ml_price.setText("¥" + defaultPrice + "/间");
        holder.iv_ml_head.setImageUrl(hotelBean.getImage(), ImageCacheManager.getInstance().getImageLoader());

        //距离我
        String distance = hotelBean.getDistance();
        String unit = hotelBean.getUnit();
        // A null distance or unit would appear here as the text null.
        holder.tv_ml_loc.setText("距离我" + distance + unit);
        String facilities = hotelBean.getFacilities();
        LogUtil.e("========facilities========" + facilities);
        // Strike-through is cleared on all six facility labels first, because a recycled row keeps
        // the paint flags of the hotel it showed before. Without this step, a hotel that offers
        // breakfast could still show a struck-out label. A null facilities text leaves all six
        // labels unstruck.
        clearDeleteline(holder.tv_ml_food);
        clearDeleteline(holder.tv_ml_wifi);
        clearDeleteline(holder.tv_ml_shower);
        clearDeleteline(holder.tv_ml_parking);
        clearDeleteline(holder.tv_ml_table);
        clearDeleteline(holder.tv_ml_toilet);
        // Each label is struck out when its keyword is not a case-sensitive substring of the
        // facilities text. For example, the text 早餐,WiFi strikes the shower, parking, dining and
        // toilet labels but not the food and WiFi labels, while wifi in lower case would not match
        // WiFi.
        if (facilities != null) {
            if (!facilities.contains("早餐")) {
                TextStyleUtils.setTextDeleteline(holder.tv_ml_food);
            }
            if (!facilities.contains("WiFi")) {
                TextStyleUtils.setTextDeleteline(holder.tv_ml_wifi);
            }
            if (!facilities.contains("24小时热水")) {
                TextStyleUtils.setTextDeleteline(holder.tv_ml_shower);
            }
            if (!facilities.contains("停车厂")) {
                TextStyleUtils.setTextDeleteline(holder.tv_ml_parking);
            }
            if (!facilities.contains("餐厅")) {
                TextStyleUtils.setTextDeleteline(holder.tv_ml_table);
            }
            if (!facilities.contains("卫生间")) {
                TextStyleUtils.setTextDeleteline(holder.tv_ml_toilet);
            }
        }
        // Listeners are replaced on each bind and capture this position's final values, so a
        // recycled row never acts on the hotel it showed before.
        holder.btn_ml_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加跳转事件
                Intent intent = new Intent(mActivity, HotelOrderActivity.class);
                Bundle bundle = new Bundle();
                // The whole hotel goes into a Bundle stored under extra key hotel, together with
                // type list. productId and applicationId may be null.
                bundle.putSerializable("hotel", hotelBean);
                bundle.putString("type", "list");
                bundle.putString("productId", productId);
                bundle.putString("applicationId", applicationId);
                intent.putExtra("hotel", bundle);
                mActivity.startActivity(intent);
            }
        });
        //房型详情弹窗
        holder.tv_ml_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the default room name, thumbnail and services captured when this row was
                // bound.
                openWindow(v, defaultRoom, thumbnail, defaultRoomServices);
            }
        });
        /**跳转到详情页面*/
        holder.tv_ml_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the hotel id under preference key id and also passes it as an extra. The
                // top-row handler below does the same.
                SharedPreferencesUtils.setParam(mContext, "id", hotelBean.getId());
                Intent intent = new Intent(mActivity, HotelDetailActivity.class);
                intent.putExtra("id", hotelBean.getId());
                intent.putExtra("applicationId", applicationId);
                mActivity.startActivity(intent);
            }
        });
        // Tapping the top area of the row behaves like the more link.
        holder.ll_ml_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtils.setParam(mContext, "id", hotelBean.getId());
                Intent intent = new Intent(mActivity, HotelDetailActivity.class);
                intent.putExtra("id", hotelBean.getId());
                intent.putExtra("applicationId", applicationId);
                mActivity.startActivity(intent);
            }
        });
        holder.tv_ml_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打电话
                if (hotelBean != null && hotelBean.getHotelTelephone() != null && hotelBean.getHotelTelephone().length() > 0)    {

                    Uri uri = Uri.parse("tel:" + hotelBean.getHotelTelephone());
                    Intent call = new Intent(Intent.ACTION_DIAL, uri);
                    mActivity.startActivity(call);
                }
            }
        });
        return convertView;

    }

    /**
     * Removes only the strike-through bit from the paint flags and keeps the others, such as
     * anti-aliasing. For example, flags 0x11 become 0x01, since STRIKE_THRU_TEXT_FLAG is 0x10.
     */
    private static void clearDeleteline(TextView tv) {
        tv.setPaintFlags(tv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Caches the row's views so a recycled row skips findViewById; the rating bar is looked up by
     * id rb_ml.
     */
    static class ViewHolder {
        NetworkImageView iv_ml_head;
        TextView tv_ml_name;
        TextView tv_ml_score;
        TextView tv_ml_desc;
        TextView tv_ml_price;
        TextView tv_ml_loc;
        TextView tv_ml_tel;
        TextView tv_ml_roomType;
        TextView tv_ml_detail;
        TextView tv_ml_more;
        TextView tv_ml_recommend;
        LinearLayout ll_ml_top;
        Button btn_ml_book;
        RatingBar ratingBar1;
        TextView tv_ml_food;
        TextView tv_ml_wifi;
        TextView tv_ml_shower;
        TextView tv_ml_parking;
        TextView tv_ml_table;
        TextView tv_ml_toilet;

        public ViewHolder(View view) {
            iv_ml_head = (NetworkImageView) view.findViewById(R.id.iv_ml_head);
            tv_ml_name = (TextView) view.findViewById(R.id.tv_ml_name);
            tv_ml_score = (TextView) view.findViewById(R.id.tv_ml_score);
            tv_ml_desc = (TextView) view.findViewById(R.id.tv_ml_desc);
            tv_ml_price = (TextView) view.findViewById(R.id.tv_ml_price);
            tv_ml_loc = (TextView) view.findViewById(R.id.tv_ml_loc);
            tv_ml_tel = (TextView) view.findViewById(R.id.tv_ml_tel);
            tv_ml_roomType = (TextView) view.findViewById(R.id.tv_ml_roomType);
            tv_ml_detail = (TextView) view.findViewById(R.id.tv_ml_detail);
            tv_ml_more = (TextView) view.findViewById(R.id.tv_ml_more);
            tv_ml_recommend = (TextView) view.findViewById(R.id.tv_ml_recommend);
            ll_ml_top = (LinearLayout) view.findViewById(R.id.ll_ml_top);
            btn_ml_book = (Button) view.findViewById(R.id.btn_ml_book);
            ratingBar1 = (RatingBar) view.findViewById(R.id.rb_ml);
            tv_ml_food = (TextView) view.findViewById(R.id.tv_ml_food);
            tv_ml_wifi = (TextView) view.findViewById(R.id.tv_ml_wifi);
            tv_ml_shower = (TextView) view.findViewById(R.id.tv_ml_shower);
            tv_ml_parking = (TextView) view.findViewById(R.id.tv_ml_parking);
            tv_ml_table = (TextView) view.findViewById(R.id.tv_ml_table);
            tv_ml_toilet = (TextView) view.findViewById(R.id.tv_ml_toilet);
        }
    }


    /**
     * Shows a room-type popup whose carousel has one page per product image, with a dot row built
     * by initIcon. views and ll_banner_icon are filled before initIcon reads them, and icons
     * exists before the user can change the page.
     */
    protected void openWindow(View v, String roomType, final List<ProductImages> productImages) {
        // 利用layoutInflater获得View
        View popView = View.inflate(mContext, R.layout.ml_roomtype_detail, null);
        //房间名称
        TextView tv_roomtype_name = (TextView) popView.findViewById(R.id.tv_roomtype_name);
        tv_roomtype_name.setText(roomType);

        ImageView iv_roomtype_close = (ImageView) popView.findViewById(R.id.iv_roomtype_close);
        AutoScrollViewPager mViewpager = (AutoScrollViewPager) popView.findViewById(R.id.home_viewpager);
        ll_banner_icon = (LinearLayout) popView.findViewById(R.id.ll_banner_icon);

        iv_roomtype_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissing triggers the dismiss listener, which also restores the alpha; this
                // call then sets it to 1 a second time.
                mPop.dismiss();
                backgroundAlpha(mActivity, 1f);
            }
        });

        // 头部的图片信息
        views = new ArrayList<View>();
        // Each image becomes a full-width NetworkImageView loaded through the shared image loader.
        // An empty list gives a carousel with no pages and no dots.
        for (int i = 0; i < productImages.size(); i++) {
            NetworkImageView iv = new NetworkImageView(mContext);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            iv.setLayoutParams(lp);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageUrl(productImages.get(i).getSource(), ImageCacheManager.getInstance().getImageLoader());
            views.add(iv);
        }
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Re-enables every dot and then disables the dot of the selected page, e.g.
                // selecting page 2 of 4 leaves dots 0, 1 and 3 enabled. The loop bound equals
                // icons.length because both come from productImages.size().
                for (int i = 0; i < productImages.size(); i++) {
                    icons[i].setEnabled(true);
                }
                icons[position].setEnabled(false);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        mViewPagerAdp = new MyPagerAdapter(views);
        mViewpager.setAdapter(mViewPagerAdp);

        // 底部的小圆点显示。
        initIcon();
        mViewpager.startAutoScroll();
        mViewpager.setInterval(3000);
        mViewpager.setDirection(1);
        mViewpager.setCycle(true);
        mViewpager.setStopScrollWhenTouch(true);
        mViewpager.setBorderAnimation(true);
        // 设置宽度和高度
        mPop = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // A focusable popup receives key events, so the back key goes to the popup instead of the
        // activity.
        mPop.setFocusable(true);

        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                // Restores full opacity however the popup closes, including by the back key or an
                // outside touch.
                backgroundAlpha(mActivity, 1f);
            }
        });

        // 背景变暗，弹窗背景透明
        backgroundAlpha(mActivity, 0.5f);
        // A background drawable, here fully transparent, lets the focusable popup close on the
        // back key or an outside touch on older platform versions. The content view supplies the
        // visible look.
        mPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Centers the popup in the window that holds the clicked view, with zero offsets.
        mPop.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows the default-room popup with up to seven service lines and a single-page carousel
     * holding the thumbnail. It adds no dots and no page listener.
     */
    public void openWindow(View v, String roomType, String thumbnail, List<DefaultRoomServices> defaultRoomServices) {
        // 利用layoutInflater获得View
        View popView = View.inflate(mContext, R.layout.ml_roomtype_detail, null);
        //房间名称
        TextView tv_roomtype_name = (TextView) popView.findViewById(R.id.tv_roomtype_name);
        tv_roomtype_name.setText(roomType);
        TextView tv_ml_room_food = (TextView) popView.findViewById(R.id.tv_ml_room_food);
        TextView tv_ml_room_bed = (TextView) popView.findViewById(R.id.tv_ml_room_bed);
        TextView tv_ml_room_live = (TextView) popView.findViewById(R.id.tv_ml_room_live);
        TextView tv_ml_room_bed_type = (TextView) popView.findViewById(R.id.tv_ml_room_bed_type);
        TextView tv_ml_room_area = (TextView) popView.findViewById(R.id.tv_ml_room_area);
        TextView tv_ml_room_floor = (TextView) popView.findViewById(R.id.tv_ml_room_floor);
        TextView tv_ml_room_bed_width = (TextView) popView.findViewById(R.id.tv_ml_room_bed_width);
        // Entries are read by fixed position 0 to 6; a shorter list is filled up with entries
        // without a name. For a null or empty list the service rows keep their layout text.
        if (defaultRoomServices != null && defaultRoomServices.size() != 0) {
            // Padding a copy keeps the caller's list unchanged, so the list held by the HotelBean
            // does not grow across repeated opens.
            defaultRoomServices = new ArrayList<>(defaultRoomServices);
            while (defaultRoomServices.size() < 7) {
                defaultRoomServices.add(new DefaultRoomServices());
            }
            // Positions map to fixed labels: 0 food, 1 area, 2 bed, 3 live, 4 floor, 5 bed type, 6
            // bed width.
            String name01 = defaultRoomServices.get(0).getName();
            String answer01 = defaultRoomServices.get(0).getAnswer();
            defaultRoomServices.get(0).getPrice();
            String name02 = defaultRoomServices.get(1).getName();
            String answer02 = defaultRoomServices.get(1).getAnswer();
            defaultRoomServices.get(1).getPrice();
            String name03 = defaultRoomServices.get(2).getName();
            String answer03 = defaultRoomServices.get(2).getAnswer();
            String price03 = defaultRoomServices.get(2).getPrice();
            String name04 = defaultRoomServices.get(3).getName();
            String answer04 = defaultRoomServices.get(3).getAnswer();
            defaultRoomServices.get(3).getPrice();
            String name05 = defaultRoomServices.get(4).getName();
            String answer05 = defaultRoomServices.get(4).getAnswer();
            defaultRoomServices.get(4).getPrice();
            String name06 = defaultRoomServices.get(5).getName();
            String answer06 = defaultRoomServices.get(5).getAnswer();
            defaultRoomServices.get(5).getPrice();
            String name07 = defaultRoomServices.get(6).getName();
            String answer07 = defaultRoomServices.get(6).getAnswer();
            defaultRoomServices.get(6).getPrice();
            // A null name strikes the label through and keeps its layout text. Otherwise the label
            // shows the name and the answer separated by a tab.
            if(name01 != null){
                tv_ml_room_food.setText(name01 + "\t" + answer01);

            }else{

                TextStyleUtils.setTextDeleteline(tv_ml_room_food);
            }
            if(name02!= null){
                tv_ml_room_area.setText(name02 + "\t" + answer02);

            }else{

                TextStyleUtils.setTextDeleteline(tv_ml_room_area);
            }
            // Position 2 alone prefers the price: a non-null price replaces the answer after the
            // tab.
            if(name03!= null){
                if(price03== null ){
                    tv_ml_room_bed.setText(name03 + "\t" + answer03);
                }else{
                    tv_ml_room_bed.setText(name03 + "\t" + price03);
                }
            }else
            {
                TextStyleUtils.setTextDeleteline(tv_ml_room_bed);
            }
            if(name04!= null){
                tv_ml_room_live.setText(name04 + "\t" + answer04);

            }else{

                TextStyleUtils.setTextDeleteline(tv_ml_room_live);
            }
            if(name05!= null){
                tv_ml_room_floor.setText(name05 + "\t" + answer05);

            }else{

                TextStyleUtils.setTextDeleteline(tv_ml_room_floor);
            }
            if(name06!= null){
                tv_ml_room_bed_type.setText(name06 + "\t" + answer06);

            }else{

                TextStyleUtils.setTextDeleteline(tv_ml_room_bed_type);
            }
            if(name07!= null){
                tv_ml_room_bed_width.setText(name07 + "\t" + answer07);

            }else{

                TextStyleUtils.setTextDeleteline(tv_ml_room_bed_width);
            }

        }


        ImageView iv_roomtype_close = (ImageView) popView.findViewById(R.id.iv_roomtype_close);
        AutoScrollViewPager mViewpager = (AutoScrollViewPager) popView.findViewById(R.id.home_viewpager);
        ll_banner_icon = (LinearLayout) popView.findViewById(R.id.ll_banner_icon);

        iv_roomtype_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPop.dismiss();
                backgroundAlpha(mActivity, 1f);
            }
        });

        // 头部的图片信息
        views = new ArrayList<View>();

        // Only one page is built, from the thumbnail URL, so the carousel never has more than one
        // page here.
        NetworkImageView iv = new NetworkImageView(mContext);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        iv.setLayoutParams(lp);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setImageUrl(thumbnail, ImageCacheManager.getInstance().getImageLoader());
        views.add(iv);


        mViewPagerAdp = new MyPagerAdapter(views);
        mViewpager.setAdapter(mViewPagerAdp);

        // 设置宽度和高度
        mPop = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        mPop.setFocusable(true);

        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                backgroundAlpha(mActivity, 1f);
            }
        });

        // 背景变暗，弹窗背景透明
        backgroundAlpha(mActivity, 0.5f);
        mPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPop.showAtLocation(v, Gravity.CENTER, 0, 0);
    }


    // 底部的小点
    private void initIcon() {
        // Builds one dot per page in views and appends it to ll_banner_icon. Both fields must
        // belong to the same popup, so this runs only after openWindow has set them. All dots
        // start enabled until the first page change.
        icons = new ImageView[views.size()];
        for (int i = 0; i < icons.length; i++) {
            icons[i] = new ImageView(mActivity);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            icons[i].setLayoutParams(lp);
            icons[i].setImageResource(R.drawable.dot);
            icons[i].setClickable(true);
            icons[i].setEnabled(true);
            // The padding is in raw pixels, not density-independent units.
            icons[i].setPadding(5, 0, 5, 0);
            icons[i].setAdjustViewBounds(true);
            ll_banner_icon.addView(icons[i]);
        }

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 while a popup shows and 1 to restore
        // it. The attributes are written back through setAttributes, since editing the returned
        // object alone does not update the window. FLAG_DIM_BEHIND is added on every call and is
        // not cleared here.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        context.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


}
