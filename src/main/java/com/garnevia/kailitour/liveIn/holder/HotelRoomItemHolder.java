/*
 * Binds one room type of a hotel to a row. The row shows the title, the first product's refund
 * rule and sell price, and the first room-type image or a default picture. The hosting code
 * supplies booking context through setters: company id (default -1), start and end times, company
 * images and a services list. The click handler reads these fields when tapped, so they must be
 * set before the booking text is tapped. Tapping opens the order screen when the stored login flag
 * is true and the login screen otherwise. A failure while filling resets the row to a blank state
 * with no click listener.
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
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.HotelDetailResultBean;
import com.garnevia.kailitour.liveIn.HotelOrderActivity;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class HotelRoomItemHolder extends BaseHolder<HotelDetailResultBean.DatasBean.HotelDetailBean.RoomTypesBean> implements OnItemClickListener {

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
    /**
     * -1 is what gets forwarded to the order screen when setCompanyId was never called.
     */
    private int companyId=-1;
    /**
     * The start and end times are forwarded unchanged to the order screen, and they are 0 until
     * set.
     */
    private long startTime;
    private long endTiem;
    /**
     * Holds the last bean passed to setData so onItemClick can read its products and images.
     */
    HotelDetailResultBean.DatasBean.HotelDetailBean.RoomTypesBean bean;
    /**
     * Fallback gallery, used in onItemClick when the room type has no images of its own.
     */
    List<HotelDetailResultBean.DatasBean.HotelDetailBean.CompanyImgsBean> companyImgs;
    /**
     * Starts as an empty list rather than null, and setServices replaces it wholesale.
     */
    List<String> list = new ArrayList<>();
    private Context context;

    public HotelRoomItemHolder(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    @Override
    public void initView(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        ButterKnife.inject(this, view);
    }

    @Override
    public void setData(final HotelDetailResultBean.DatasBean.HotelDetailBean.RoomTypesBean roomTypesBean) {
        // Stored before the try block, so onItemClick sees the newest bean even when filling the
        // views fails.
        bean=roomTypesBean;
        try{
            List<HotelDetailResultBean.DatasBean.HotelDetailBean.RoomTypesBean.ProductsBean> productsBeanList = roomTypesBean.getProducts();
            name.setText(roomTypesBean.getTitle());
            // Only the first product is shown. A null or empty product list throws here and lands
            // in the catch, which blanks the description and price.
            hotelDescription.setText(productsBeanList.get(0).getRefundRule());
            startPrice.setText("￥" + productsBeanList.get(0).getSellPrice());
            List<HotelDetailResultBean.DatasBean.HotelDetailBean.TypeImage> roomTypeImages = roomTypesBean.getRoomTypeImages();
            // A null image list and an empty one both fall back to the bundled default picture.
            if (roomTypeImages != null && roomTypeImages.size() > 0) {
                UIUtils.showImage(getContext(), roomTypeImages.get(0).getSource(), image);
            } else {
                image.setImageResource(R.mipmap.default_180x180);
            }
            LogUtil.d("tracer--------hotel");
            // A new listener replaces the previous one on every bind, so a recycled row never
            // books from its earlier room.
            tvHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtil.d("tracer--------hotel_2");
                    try{
                        // Login is read from shared preferences at tap time, not bind time, so
                        // logging in after the list appears works without rebinding.
                        boolean isLogin = SharedPreferenceUtil.getBoolean(context, "isLogin", false);
                        if (isLogin){
                            // Uses the captured roomTypesBean plus the values of companyId,
                            // startTime and endTiem current at the moment of the tap.
                            HotelOrderActivity.openMe(context,roomTypesBean.getProducts().get(0).getPid(),companyId,startTime,endTiem,roomTypesBean);
                        }else{
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        }
                    }catch (Exception e){
                        // Any failure while opening a screen is only logged, leaving the user on
                        // the list.
                        e.printStackTrace();
                        LogUtil.d("tracer-----e"+e);
                    }
                }
            });
        }catch (Exception e){
            // Blanking the image, price, description and listener keeps a reused row from showing
            // or booking the previous room. The title may already hold the new value.
            e.printStackTrace();
            image.setImageResource(R.mipmap.default_180x180);
            hotelDescription.setText("");
            startPrice.setText("");
            tvHolder.setOnClickListener(null);
        }
    }

    /**
     * Gathers image sources from the room type, falling back to the company images, then shows a
     * short toast and returns when the room type has no products.
     */
    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        List<HotelDetailResultBean.DatasBean.HotelDetailBean.RoomTypesBean.ProductsBean> productsBeanList = bean.getProducts();
        List<HotelDetailResultBean.DatasBean.HotelDetailBean.TypeImage> images = bean.getRoomTypeImages();
        List<String> images2 = new ArrayList<>();
        // Room images take precedence. Company images are read only when the room list is null or
        // empty.
        if (images != null && images.size() != 0) {
            for (int i = 0; i < images.size(); i++) {
                images2.add(images.get(i).getSource());
            }
        } else if (companyImgs != null && companyImgs.size() != 0){
            for (int i = 0; i < companyImgs.size(); i++) {
                images2.add(companyImgs.get(i).getSource());
            }
        }
        if (productsBeanList == null || productsBeanList.size() == 0) {
            Toast.makeText(context, "产品信息不全", Toast.LENGTH_SHORT).show();
            return;
        }
    }


    public int getCompanyId() {
        return companyId;
    }

    /**
     * Must be called before the booking text is tapped. Otherwise -1 reaches the order screen.
     */
    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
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
     * Supplies the fallback gallery for onItemClick. A null list is accepted and simply skipped
     * there.
     */
    public void setImgs(List<HotelDetailResultBean.DatasBean.HotelDetailBean.CompanyImgsBean> companyImgs) {
        this.companyImgs = companyImgs;
    }

    public void setServices(List<String> list) {
        this.list = list;
    }
}
