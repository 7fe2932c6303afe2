/*
 * Shows one entertainment menu item in a list row and starts booking from its book button.
 * initView sizes the row and binds the views. setData fills in the name, a joined description, the
 * current price, the struck-through old price and the image, then attaches a click handler that
 * checks the stored login flag at click time. The remaining fields are only held through their
 * setters and getters and do not affect the display.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.EntertainFillOrderActivity;
import com.garnevia.kailitour.bean.DisportDetailResultBean;
import com.garnevia.kailitour.bean.HotelDetailResultBean;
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

public class DisportDetailItemHolder extends BaseHolder<DisportDetailResultBean.DatasBean.BusinessDetailBean.MenuListBean> implements OnItemClickListener {

    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.hotelDescription)
    TextView hotelDescription;
    @InjectView(R.id.startPrice)
    TextView startPrice;
    @InjectView(R.id.tv_old_price)
    TextView tv_old_price;
    @InjectView(R.id.tv_holder)
    TextView tvHolder;
    /**
     * Starts at -1 and changes only through setCompanyId.
     */
    private int companyId = -1;
    List<HotelDetailResultBean.DatasBean.HotelDetailBean.CompanyImgsBean> companyImgs;
    /**
     * Starts as an empty list and is replaced as a whole by setServices.
     */
    List<String> list = new ArrayList<String>();
    private DefaultAdapter adapter;
    private long startTime;
    private long endTiem;
    private Context context;
    private DisportDetailResultBean.DatasBean.BusinessDetailBean.MenuListBean bean;

    public DisportDetailItemHolder(Context mContext, int resLayoutId) {
        super(mContext, resLayoutId);
        this.context = mContext;
    }

    @Override
    public void initView(View view) {

        // Full width and content height, set on the row root before injection.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        ButterKnife.inject(this, view);
    }

    @Override
    public void setData(final DisportDetailResultBean.DatasBean.BusinessDetailBean.MenuListBean bean) {
        // Kept in a field; the click handler uses the final parameter, which is the same object.
        this.bean = bean;
        try {
            name.setText(bean.getMenuName());
            boolean hasSplit = false;
            // The separator goes in only when both parts are non-empty: "A" and "B" give "A|B",
            // while an empty menu description with "B" gives just "B".
            if (!TextUtils.isEmpty(bean.getMenuDescribe()) && !TextUtils.isEmpty(bean.getDescribe())) {
                hasSplit = true;
            }
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(bean.getMenuDescribe())) {
                stringBuilder.append(bean.getMenuDescribe());
            }
            if (hasSplit) {
                stringBuilder.append("|");
            }
            if (!TextUtils.isEmpty(bean.getDescribe())) {
                stringBuilder.append(bean.getDescribe());
            }
            String desc = stringBuilder.toString();
            hotelDescription.setText(desc);
            startPrice.setText("￥"+bean.getMenuPrice());
            tv_old_price.setText("￥"+bean.getMenuOldPrice());
            // setFlags replaces the paint's whole flag set with the strike-through flag rather
            // than adding to it.
            tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            String productImage = bean.getProductImage();
            // A null or empty image path shows the bundled default picture.
            if (!TextUtils.isEmpty(productImage)) {
                UIUtils.showImage(getContext(), productImage, image);
            } else {
                image.setImageResource(R.mipmap.default_180x180);
            }
            tvHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        // The login flag is read on each click, not at binding, so signing in
                        // after the row was shown takes effect without rebinding.
                        boolean isLogin = SharedPreferenceUtil.getBoolean(context, "isLogin", false);
                        if (isLogin) {
                            // In imitation-data mode, a logged-in user is sent to dial the item's
                            // phone instead of opening the order form.
                            if (Constants.isImitationData) {
                                SystemUtil.phoneTo(context, bean.getPhone());
                            } else {
                                EntertainFillOrderActivity.openMe(context, bean);

                            }
                        } else {
                            // Without a stored login, the user goes to the login screen, and no
                            // booking starts from this click.
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        // An exception while handling the click is printed and logged rather than
                        // thrown.
                        e.printStackTrace();
                        LogUtil.d("wisely-----e" + e);
                    }

                }
            });
        } catch (Exception e) {
            // If anything in binding throws, the image falls back to the default picture; views
            // set before the failure keep their new values.
            e.printStackTrace();
            image.setImageResource(R.mipmap.default_180x180);
        }

    }


    /**
     * Row clicks do nothing; booking starts only from tvHolder.
     */
    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
    }

    public int getCompanyId() {
        return companyId;
    }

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

    public void setImgs(List<HotelDetailResultBean.DatasBean.HotelDetailBean.CompanyImgsBean> companyImgs) {
        this.companyImgs = companyImgs;
    }

    public void setServices(List<String> list) {
        this.list = list;
    }
}
