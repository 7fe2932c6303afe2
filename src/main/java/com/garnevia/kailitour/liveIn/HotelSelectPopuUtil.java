/*
 * Shows a full-screen dropdown filter made of two linked lists: categories on the left and the
 * chosen category's options on the right. init must run once before show, because it builds the
 * PopupWindow, binds the views and creates both adapters that show uses. show fills the categories
 * from the given data according to the tab text. A category click reloads the options, and option
 * clicks collect the chosen option strings in filterString. Submitting joins them with commas and
 * passes them with the category tag to the fragment's commitSearch, while clearing drops them
 * without calling it.
 */
package com.garnevia.kailitour.liveIn;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.HotelLabelBean;
import com.garnevia.kailitour.liveIn.adapter.HotelFilter2Adapter;
import com.garnevia.kailitour.liveIn.fragment.HomestayFragment;
import com.garnevia.kailitour.liveIn.holder.HotelLabeHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.utils.DisplayUtils;
import com.garnevia.kailitour.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelSelectPopuUtil {
    private PopupWindow popupWindow;
    private View popView;
    @InjectView(R.id.allBagType)
    RecyclerView allBagType;
    @InjectView(R.id.allDetailType)
    RecyclerView allDetailType;
    @InjectView(R.id.tv_clear_check)
    TextView tvClearCheck;
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;
    private DefaultAdapter adapter1;
    private HotelFilter2Adapter adapter2;
    private List<HotelLabelBean.DatasBean> list;
    private int selPosition = -1;
    private int selDetailPosition = -1;
    /**
     * Tag of the current category, sent as the first argument of commitSearch.
     */
    private String searchKey;
    /**
     * Option strings the user has checked, in tap order; emptied on each show, category change,
     * clear and submit.
     */
    private List<String> filterString = new ArrayList<>();
    private HomestayFragment holder;
    private Activity context;
    /**
     * True for the "price" and "distance" categories, where one option at a time is kept and the
     * option adapter hides checkboxes.
     */
    private boolean isOneSelect = false;//是否只能单选

    public HotelSelectPopuUtil(HomestayFragment holder, Activity context) {
        this.holder = holder;
        this.context = context;
    }

    /**
     * Precondition: init has run and at least one item matches text, otherwise adapter1 is null or
     * list.get(0) throws. The popup opens with the first category highlighted and its first option
     * marked.
     */
    public void show(String text, List<HotelLabelBean.DatasBean> datas, LinearLayout anchor) {
        // Empties the previous options, which also shrinks their check flags to zero.
        if (adapter2 != null)
            adapter2.setData(new ArrayList<>());
        if (list == null)
            list = new ArrayList<>();
        list.clear();
        filterString.clear();
        // Tab text picks the categories. "距离" keeps tag "distance", "价格" keeps tags "price" and
        // "level" in data order, and "酒店" matches by name rather than tag. Only the exact text
        // "筛选" takes everything, and any other text leaves list empty.
        if (text.contains("距离")) {
            for (HotelLabelBean.DatasBean temp : datas) {
                if (temp.getTag().equals("distance"))
                    list.add(temp);
            }
        } else if (text.contains("价格")) {
            for (HotelLabelBean.DatasBean temp : datas) {
                if (temp.getTag().equals("price"))
                    list.add(temp);
                if (temp.getTag().equals("level"))
                    list.add(temp);
            }

        } else if (text.contains("酒店")) {
            for (HotelLabelBean.DatasBean temp : datas) {
                if (temp.getName().equals("商业区") || temp.getName().equals("行政区"))
                    list.add(temp);
            }
        } else if (text.equals("筛选")) {
            list.addAll(datas);
        }
        adapter1.setSelectPosition(0);
        adapter1.setData(list);
        searchKey = list.get(0).getTag();
        // Example: if the first kept category has tag "price", single-select mode is on and the
        // option checkboxes are hidden.
        isOneSelect = searchKey.equals("price") || searchKey.equals("distance");
        adapter2.isOneSelect(isOneSelect);
        adapter2.setData(list.get(0).getDetail());
        // Marks option 0 in the adapter only; filterString stays empty until the user taps an
        // option.
        adapter2.setSelect(0);
        popupWindow.showAsDropDown(anchor, 0, 0);
        LogUtil.e("走到了popu窗显示");
    }

    public void init() {
        // Sized to the whole screen, with #80000000 as half-transparent black, so the area around
        // the lists is dimmed.
        popupWindow = new PopupWindow();
        popupWindow.setWidth(DisplayUtils.getScreenWidthPixels(context));
        popupWindow.setHeight(DisplayUtils.getScreenHeightPixels(context));
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        // 设置弹出窗体外部可点击
        popupWindow.setOutsideTouchable(true);
        // Focusable so the window receives key input such as the back key.
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // inflate一个popupwindow的布局
        popView = LayoutInflater.from(context).inflate(R.layout.popu_hotel_select, null);
        popupWindow.setContentView(popView);
        // Touches that reach the root view itself, meaning the dimmed area no child consumes,
        // dismiss the popup. Returning false lets the event continue.
        popView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });

        // Must come before the lines below, which use allBagType and allDetailType; it also wires
        // both buttons to onViewClicked.
        ButterKnife.inject(this, popView);

        allBagType.setLayoutManager(new LinearLayoutManager(context));
        adapter1 = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new HotelLabeHolder(context, R.layout.item_hotel_search);
            }
        };

        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
                if (holder instanceof HotelLabeHolder) {
                    HotelLabeHolder holder1 = (HotelLabeHolder) holder;
                    searchKey = list.get(position).getTag();
                    if (searchKey.equals("price")||searchKey.equals("distance")) {
                        adapter2.isOneSelect(true);
                        isOneSelect=true;
                    } else {
                        adapter2.isOneSelect(false);
                        isOneSelect = false;
                    }
                    selPosition = position;
                    filterString.clear();
                    adapter1.setSelectPosition(selPosition);
                    selDetailPosition = 0;
                    adapter1.notifyDataSetChanged();
                    adapter2.setData(list.get(position).getDetail());
                    adapter2.setSelect(0);
                }
            }
        });
        allBagType.setAdapter(adapter1);
        allDetailType.setLayoutManager(new LinearLayoutManager(context));
        adapter2 = new HotelFilter2Adapter(context);
        adapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
                // Relies on the option data being strings.
                String text = (String) adapter2.getData().get(position);
                boolean status = adapter2.isCheck(position);
                LogUtil.e("当前点位是否选中=" + status);
                // Single-select: after clearAllCheck every flag is false, so the toggle always
                // checks the tapped option. Tapping the checked option again keeps it checked, and
                // filterString holds just that text.
                if (isOneSelect){
                    filterString.clear();
                    filterString.add(text);
                    adapter2.clearAllCheck();
                    adapter2.setCheck(position, !adapter2.isCheck(position));
                }else{
                    // Multi-select: status is the state before the tap, so a checked option is
                    // removed and an unchecked one added before its flag flips.
                    if (status)
                        filterString.remove(text);
                    else
                        filterString.add(text);
                    adapter2.setCheck(position, !adapter2.isCheck(position));
                }

            }
        });
        allDetailType.setAdapter(adapter2);
    }

    @OnClick({R.id.tv_clear_check, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear_check:
                //清除
                adapter2.clearAllCheck();
                filterString.clear();
                popupWindow.dismiss();
                LogUtil.e("清除选中状态.");
                break;
            case R.id.tv_submit:
                //提交
                StringBuilder stringBuilder = new StringBuilder();
                LogUtil.e("提交选中的参数filterString=" + filterString.toString());
                for (String temp : filterString) {
                    stringBuilder.append(temp);
                    stringBuilder.append(",");
                }

                // Drops the trailing comma: ["a", "b"] builds "a,b," and becomes "a,b". An empty
                // collection gives "", and commitSearch still runs with it.
                if (stringBuilder.length() > 1)
                    stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                holder.commitSearch(searchKey, stringBuilder.toString());
                filterString.clear();
                popupWindow.dismiss();
                LogUtil.e("提交了选中分类.");
                break;
        }
    }
}
