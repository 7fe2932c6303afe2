/*
 * Binds a room row from a flat Info value instead of a server bean. setData copies every Info
 * field into the holder, shows the title, refund rule, price and icon, and wires the booking text.
 * Booking context (company id, times, company images and services) arrives through setters and is
 * read when the user taps. Tapping the booking text requires the stored login flag; when logged
 * in, it either dials the hotel's phone or opens the order screen with the room's attributes,
 * depending on a global constant. Tapping the row opens a bottom detail dialog with the room's
 * gallery and booking data.
 */
package com.garnevia.kailitour.liveIn.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.HotelRoomDetailDialog;
import com.garnevia.kailitour.bean.HotelDetailResultBean;
import com.garnevia.kailitour.liveIn.HotelOrderActivity;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.SystemUtil;
import com.garnevia.kailitour.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class HotelRoomItemHolder2 extends BaseHolder<HotelRoomItemHolder2.Info> implements OnItemClickListener {

    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.hotelDescription)
    TextView hotelDescription;
    @InjectView(R.id.startPrice)
    TextView startPrice;
    @InjectView(R.id.tv_holder)
    TextView tvHolder;
    private DefaultAdapter adapter;
    private int companyId=-1;
    private long startTime;
    private long endTiem;
    HotelDetailResultBean.DatasBean.HotelDetailBean.RoomTypesBean bean;
    List<HotelDetailResultBean.DatasBean.HotelDetailBean.CompanyImgsBean> companyImgs;
    List<String> list = new ArrayList<>();
    private Context mContext;

    /**
     * These hold a copy of the latest Info, written by setInfo. The click handler and onItemClick
     * read them, so both always act on the most recent bind.
     */
    String refundRule;
    String sellPrice;
    String title;
    String window;
    String bedType;
    String breakfast;
    List<String> images;
    int pid;
    String iconImage;
    String phone;

    public HotelRoomItemHolder2(Context context, int layoutId) {
        super(context, layoutId);
        mContext = context;
    }

    @Override
    public void initView(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        ButterKnife.inject(this, view);
    }

    /**
     * Copies field by field. The images list is the same reference the Info holds, not a
     * duplicate.
     */
    public void setInfo(Info info) {
        this.refundRule = info.refundRule;
        this.sellPrice = info.sellPrice;
        this.title = info.title;
        this.window = info.window;
        this.bedType = info.bedType;
        this.breakfast = info.breakfast;
        this.pid = info.pid;
        this.images = info.images;
        this.iconImage=info.iconImage;
        this.phone=info.phone;
    }

    @Override
    public void setData(final Info bean) {
        setInfo(bean);
        name.setText(title);
        hotelDescription.setText(refundRule);
        startPrice.setText("￥" + sellPrice);
        // Only a null icon gets the default picture. Any non-null value is handed to
        // UIUtils.showImage as is.
        if (iconImage!=null){
            UIUtils.showImage(getContext(),iconImage,image);
        }else{
            image.setImageResource(R.mipmap.default_180x180);
        }
        LogUtil.d("tracer--------hotel");
        // Replaced on every bind. The handler reads the holder fields at tap time, which hold the
        // values of the latest Info.
        tvHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.d("tracer--------hotel_2");
                // The login flag is checked when tapped, so a login finished after binding counts
                // without a rebind.
                boolean isLogin = SharedPreferenceUtil.getBoolean(getContext(), "isLogin", false);
                if (isLogin){
                    // with imitation data the hotel is called instead of placing an order
                    if (Constants.isImitationData){
                        SystemUtil.phoneTo(mContext,phone);
                    }else{
                        // Sends pid, booking context and room attributes as separate values, so
                        // the order screen needs no server bean here.
                        HotelOrderActivity.openMe(getContext(),pid,companyId,startTime,endTiem,title,window,bedType,breakfast);
                    }
                }else{
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    getContext().startActivity(intent);
                }

                    }
                });
    }

    /**
     * Builds the gallery from the Info images, or from the company images when those are null or
     * empty. It passes the gallery with the price, refund rule, booking context and services to
     * the detail dialog, whose fourth argument is null.
     */
    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        List<String> images2 = new ArrayList<>();
        if (images != null && images.size() != 0) {
            for (int i = 0; i < images.size(); i++) {
                // Copying into a new list gives the dialog its own list, separate from the one the
                // Info holds.
                images2.add(images.get(i));
            }
        } else if (companyImgs != null && companyImgs.size() != 0){
            for (int i = 0; i < companyImgs.size(); i++) {
                images2.add(companyImgs.get(i).getSource());
            }
        }

        HotelRoomDetailDialog detailDialog = new HotelRoomDetailDialog(getContext(),images2,sellPrice,null,refundRule,
                pid,companyId,startTime,endTiem,title,window,bedType,breakfast,list);
        // The dialog is anchored to the grandparent of the view from getRootView. The row must
        // have two attached ancestors when tapped, because a null parent makes the second
        // getParent call throw.
        detailDialog.prepare().showOnBottom((View) getRootView().getParent().getParent());
    }


    public int getCompanyId() {
        return companyId;
    }

    /**
     * Read at tap time by both click paths, so it must be set before the user taps.
     */
    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        // The times are forwarded unchanged to the order screen and the detail dialog, and they
        // are 0 until set.
        this.startTime = startTime;
    }

    public long getEndTiem() {
        return endTiem;
    }

    public void setEndTiem(long endTiem) {
        this.endTiem = endTiem;
    }

    public DefaultAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(DefaultAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Fallback gallery for onItemClick when the Info carries no images.
     */
    public void setImgs(List<HotelDetailResultBean.DatasBean.HotelDetailBean.CompanyImgsBean> companyImgs) {
        this.companyImgs = companyImgs;
    }

    public void setServices(List<String> list) {
        this.list = list;
    }

    /**
     * Value built by the caller for each room. Its package-private fields let setInfo read them
     * directly without getters.
     */
    public static class Info{
        String refundRule;
        String sellPrice;
        String title;
        String window;
        String bedType;
        String breakfast;
        List<String> images;
        int pid;
        String iconImage;
        String phone;
        /**
         * Every argument is stored as given, nulls included, and the images list is kept by
         * reference.
         */
        public Info(String refundRule,String sellPrice,String title,String window,String bedType,String breakfast,List<String> images,int pid,String iconImage,String phone){
            this.refundRule=refundRule;
            this.sellPrice=sellPrice;
            this.title=title;
            this.window=window;
            this.bedType=bedType;
            this.breakfast=breakfast;
            this.images=images;
            this.pid=pid;
            this.iconImage=iconImage;
            this.phone=phone;
        }
    }
}
