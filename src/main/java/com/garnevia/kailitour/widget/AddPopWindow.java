/*
 * A full-width drop-down PopupWindow that shows selectable labels in a RecyclerView. The
 * constructor inflates the layout, sizes the window and creates two DefaultAdapters. setType then
 * picks the adapter, grid and label set, and builds TypeItem lists from getStrArray with nothing
 * selected. showPopupWindow toggles the window under an anchor view, and the item lists can be
 * read through getList and getList2.
 */
package com.garnevia.kailitour.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.holder.ProductSortTypeHolder;
import com.garnevia.kailitour.holder.ProductTypeHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class AddPopWindow extends PopupWindow{
	// UI变量  
	private View conentView;
	private final Activity activity;
	public static String[] LineTypes;
	/**
	 * Shared output of getStrArray, overwritten on each matching call.
	 */
	public String[] strArray;
	public RecyclerView recyclerView_pop;
	public ListView lv_pop;
	/**
	 * list backs the type 0 grid and list2 the type 1 list; each setType call for that type
	 * replaces the list with a new one.
	 */
	List<TypeItem> list;
	List<TypeItem> list2;
	private DefaultAdapter adapter;
	private DefaultAdapter productSortTypeAdapter;

	private int type;

	public DefaultAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(DefaultAdapter adapter) {
		this.adapter = adapter;
	}

	public DefaultAdapter getProductSortTypeAdapter() {
		return productSortTypeAdapter;
	}

	public void setProductSortTypeAdapter(DefaultAdapter productSortTypeAdapter) {
		this.productSortTypeAdapter = productSortTypeAdapter;
	}

	public AddPopWindow(final Activity activity){
		this.activity=activity;
		LayoutInflater inflater=(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		conentView=inflater.inflate(R.layout.pop_product_type,null);
		recyclerView_pop=(RecyclerView) conentView.findViewById(R.id.recyclerView_Pop);
		//设置弹出窗体的View
		setContentView(conentView);
		activity.getWindowManager().getDefaultDisplay().getHeight();
		// The display width in pixels becomes the window width; the density values are only
		// logged.
		int w=activity.getWindowManager().getDefaultDisplay().getWidth();
		float density=activity.getResources().getDisplayMetrics().density;
		Log.e("AddPopWindow","density="+density);
		int densityDpi=activity.getResources().getDisplayMetrics().densityDpi;
		Log.e("AddPopWindow","densityDpi="+densityDpi);
		float scaledDensity=activity.getResources().getDisplayMetrics().scaledDensity;
		Log.e("AddPopWindow","scaledDensity="+scaledDensity);
		//设置弹出窗体的宽  
		this.setWidth(w);
		//设置弹出窗体的高  
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		//弹出窗体不获取焦点，点击外部可关闭
		this.setFocusable(false);
		this.setOutsideTouchable(true);
		this.setBackgroundDrawable(new BitmapDrawable());
		//刷新状态 
        this.update();
		initView();
	}

	/**
	 * Each adapter creates a fresh holder per request: ProductTypeHolder for the type grid and
	 * ProductSortTypeHolder for the sort list.
	 */
	private void initView() {
		adapter=new DefaultAdapter() {
			@Override
			public BaseHolder getHolder() {
				return new ProductTypeHolder(activity,R.layout.item_product_type);
			}
		};
		productSortTypeAdapter=new DefaultAdapter() {
			@Override
			public BaseHolder getHolder() {
				return new ProductSortTypeHolder(activity,R.layout.item_product_sort_type);
			}
		};
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		/**
		 * 设置RecyclerView
		 */
		this.type=type;
		// Type 0 shows three columns of line types and type 1 shows one column of sort options;
		// any other value is stored and only update runs.
		if (type==0){
			GridLayoutManager lm=new GridLayoutManager(activity,3);
			recyclerView_pop.setLayoutManager(lm);
			recyclerView_pop.setAdapter(adapter);
			list=new ArrayList<>();
			String[] strArray=getStrArray(type);
			for (int i=0;i<strArray.length;i++){
				TypeItem item=new TypeItem();
				item.type=strArray[i];
				item.selected=false;
				list.add(item);
			}
			adapter.setData(list);
		}else if(type==1){
			GridLayoutManager lm=new GridLayoutManager(activity,1);
			recyclerView_pop.setLayoutManager(lm);
			recyclerView_pop.setAdapter(productSortTypeAdapter);
			list2=new ArrayList<>();
			String[] strArray=getStrArray(type);
			for (int i=0;i<strArray.length;i++){
				TypeItem item=new TypeItem();
				item.type=strArray[i];
				item.selected=false;
				list2.add(item);
			}
			productSortTypeAdapter.setData(list2);
		}
		update();
	}



	public String[] getStrArray(int type) {
        /**
         * 获取判别数据源
         */
        if (type==0){
			// Constants.LineTypes is used when set, and strArray then refers to that same array;
			// otherwise a built-in list of five labels is used.
			if (Constants.LineTypes!=null){
				strArray= Constants.LineTypes;
			}else strArray=new String[]{"全部","跟团游","自由行","一日游","当地玩乐"};
		}else if (type==1){
			 strArray=new String[]{"综合排序","最新上架","价格由低到高","价格由高到低"};
		}else if (type==2){
			strArray=new String[]{"智能排序","离我最近","好评优先","人气最高"};
		}else if (type==3){
			strArray=new String[]{"早餐","午餐","下午茶","晚餐","夜宵"};
		}else if (type==4){
			strArray=new String[]{"全部","特产","礼盒","水果","滋补","居家","工艺品","珠宝饰品"};
		}else if (type==5){
			strArray=new String[]{"全城","凯里市","黄平县","施秉县","三穗县","镇远县","岑巩县","天柱县","锦屏县","剑河县","台江县","黎平县","榕江县","从江县","雷山县","麻江县","丹寨县"};
		}
		// For a type outside 0 to 5 no branch runs and the previous strArray is returned, which is
		// null if no earlier call has set it.
		return strArray;
	}

	public void showPopupWindow(View parent){  
        // A call while the window is showing dismisses it. The x offset is half the anchor's
        // layout width: a width of 200 px opens the window 100 px to the right and 18 px below,
        // while MATCH_PARENT (-1) or WRAP_CONTENT (-2) give offsets of 0 and -1.
        if(!this.isShowing()){  
            //以下拉方式显示popupwindow
			this.showAsDropDown(parent, parent.getLayoutParams().width/2,18);
        }else{  
            this.dismiss();  
        }  
    }

	public List<TypeItem> getList() {
		return list;
	}

	public void setList(List<TypeItem> list) {
		this.list = list;
	}

	public List<TypeItem> getList2() {
		return list2;
	}

	public void setList2(List<TypeItem> list2) {
		this.list2 = list2;
	}

	/**
	 * One label with its selection flag; setType always creates these unselected.
	 */
	public static class TypeItem{
		public String type;
		public boolean selected=false;
	}

}
