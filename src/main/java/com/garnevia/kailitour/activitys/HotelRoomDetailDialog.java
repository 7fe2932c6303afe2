/*
 * Shows a hotel room's details in a popup at the bottom of the screen and starts booking from it.
 * A caller builds it with either a room-type bean or separate title, window, bed type and
 * breakfast strings. It then calls prepare to inflate the layout, bind the views and fill them,
 * and showOnBottom to display it. The pay button opens the hotel order screen for a logged-in
 * user, using the bean or the strings, and sends other users to login; the close icon dismisses
 * the popup.
 */
package com.garnevia.kailitour.activitys;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.tmall.ultraviewpager.UltraViewPager;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.HotelDetailResultBean;
import com.garnevia.kailitour.holder.ServiceHolder;
import com.garnevia.kailitour.liveIn.HotelOrderActivity;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.shopIn.ViewPagerItem;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.widget.FlyBanner;

import java.util.List;

public class HotelRoomDetailDialog {

	@InjectView(R.id.flybanner)
	FlyBanner flybanner;
	@InjectView(R.id.tv_room_price)
	TextView tvRoomPrice;
	@InjectView(R.id.tv_room_info)
	TextView tvRoomInfo;
	@InjectView(R.id.tv_order_mustread)
	TextView tvOrderMustread;
	@InjectView(R.id.tv_pay_hotel)
	TextView tvPayHotel;
	@InjectView(R.id.btn_pay_hotel)
	Button btnPayHotel;
	@InjectView(R.id.layout_pay)
	LinearLayout layoutPay;
	@InjectView(R.id.iv_close)
	ImageView ivClose;
	@InjectView(R.id.tv_bedtype)
	TextView tv_bedtype;

	private AlertDialog dialog;

	private Context context;
	private PopupWindow popupWindow;
	@InjectView(R.id.rv)
	RecyclerView recyclerView;
	@InjectView(R.id.viewpager)
	UltraViewPager viewPager;
	private List<String> images;
	private String price;
	private List<String> allIfons;
	private String orderMustRead;

	private int pid;

	private int companyId = -1;

	private long startTime;
	private long endTiem;

	/**
	 * Stays null when the string constructor is used; onViewClicked checks it to pick which
	 * HotelOrderActivity.openMe overload to call.
	 */
	private HotelDetailResultBean.DatasBean.HotelDetailBean.RoomTypesBean roomTypesBean = null;
	List<String> services;

	public HotelRoomDetailDialog(Context context, List<String> images, String price, List<String> allIfons,
			String orderMustRead, int pid, int companyId, long startTime, long endTiem,
			HotelDetailResultBean.DatasBean.HotelDetailBean.RoomTypesBean roomTypesBean, List<String> services) {
		this.context = context;
		this.images = images;
		this.price = price;
		this.allIfons = allIfons;
		this.orderMustRead = orderMustRead;
        this.pid = pid;
        this.companyId = companyId;
        this.startTime = startTime;
		this.endTiem = endTiem;

        this.roomTypesBean = roomTypesBean;
		this.services = services;
	}

	/**
	 * Set only by the second constructor. initView also fills title from roomTypesBean when it is
	 * empty.
	 */
	String title;
	String window;
	String bedType;
	String breakfast;



	public HotelRoomDetailDialog(Context context,List<String> images, String price, List<String> allIfons,
								 String orderMustRead, int pid, int companyId, long startTime, long endTiem
										 ,String title,String window,String bedType,String breakfast,List<String> services) {
		this.context = context;
		this.images = images;
		this.price = price;
		this.allIfons = allIfons;
		this.orderMustRead = orderMustRead;
		this.pid = pid;
		this.companyId = companyId;
		this.startTime = startTime;
		this.endTiem = endTiem;
		this.services = services;

		this.title = title;
		this.window = window;
		this.bedType = bedType;
		this.breakfast = breakfast;


	}

	/**
	 * Inject must run after inflation and before initView, because initView writes to the injected
	 * fields. Returns this so that construction, prepare and showOnBottom can be chained.
	 */
	public HotelRoomDetailDialog prepare() {
		View v = View.inflate(context, R.layout.dialog_hotel_room_detail, null);

		popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		ButterKnife.inject(this, v);

		initView();

		// On older Android releases a PopupWindow reacts to outside touches only when it has a
		// background. An empty drawable is set alongside setOutsideTouchable so that a tap outside
		// closes the window.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		return this;
	}

	@OnClick({ R.id.btn_pay_hotel, R.id.iv_close })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.btn_pay_hotel:
			// 进入到酒店订单界面
			try {
				// Login state comes from the stored "isLogin" flag, which reads as false when
				// absent, so a user who never logged in goes to LoginActivity.
				boolean isLogin = SharedPreferenceUtil.getBoolean(context, "isLogin", false);
				if (isLogin) {
					// The bean constructor leaves title and the other strings null, and the string
					// constructor leaves roomTypesBean null. The null check sends each to the
					// openMe variant that has its data.
					if(roomTypesBean==null){
						LogUtil.d("wisely-----------roomTypesBean");
						HotelOrderActivity.openMe(context, pid, companyId, startTime, endTiem, title, window, bedType, breakfast);
					}else{
						HotelOrderActivity.openMe(context, pid, companyId, startTime, endTiem, roomTypesBean);
					}
				} else {
					Intent intent = new Intent(context, LoginActivity.class);
					context.startActivity(intent);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.iv_close:
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			break;
		}
	}

	private void initView() {

		// Any exception here is printed and ends the method, so views set after the failing step
		// keep their layout defaults.
		try {
			viewPager.setAdapter(new ViewPagerItem.BannerAdapter(images));
			recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
			DefaultAdapter<String> adapter = new DefaultAdapter<String>() {
				@Override
				public BaseHolder<String> getHolder() {
					return new ServiceHolder(context, R.layout.holder_service);
				}
			};
			recyclerView.setAdapter(adapter);
			adapter.setData(services);


			// With the bean constructor title starts null, so the room title is taken from
			// roomTypesBean.
			if(TextUtils.isEmpty(title)){
				title = roomTypesBean.getTitle();
			}

			tv_bedtype.setText(title);

			if (images != null) {
				flybanner.setImagesUrl(images);
			}
			tvRoomPrice.setText("￥" + price + "/晚");

			// Entries are joined with no separator, so ["Wi-Fi", "Breakfast"] shows as
			// "Wi-FiBreakfast".
			if (allIfons != null) {
				StringBuilder sb = new StringBuilder();
				for (String str : allIfons) {
					sb.append(str);
				}
				tvRoomInfo.setText(sb.toString());
			}

			tvPayHotel.setText("合计：¥" + price);

			tvOrderMustread.setText(orderMustRead);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 在底部显示窗口
	public void showOnBottom(View view) {
		// Does nothing before prepare has created the window, and does not show it a second time
		// while it is already visible.
		if (popupWindow != null && !popupWindow.isShowing()) {
			popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		}
	}
}
