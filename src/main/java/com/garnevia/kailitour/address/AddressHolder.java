/*
 * Shows one saved address in a list row and reacts to taps on it according to a mode set by the
 * list screen. setData copies a ReceiverBean's consignee, phone, area plus street and postal code
 * into the four text views, and keeps the bean for clicks. In mode 1 a tap opens FindChina with
 * that bean. In mode 2 a tap saves the address fields to shared preferences, including the
 * consigneeAreaId key that the edit screen reads, then closes the hosting activity. Other modes do
 * nothing.
 */
package com.garnevia.kailitour.address;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.FindChina;
import com.garnevia.kailitour.bean.AddressListBean;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.utils.SharedPreferencesUtils;

public class AddressHolder extends BaseHolder implements OnItemClickListener {

    TextView tv_name, tv_phone, tv_address, tv_code;
    private AddressListBean.DatasBean.ReceiverBean data;
    private Activity context;
    private int type;

    public AddressHolder(Context context, int layoutId) {
        super(context, layoutId);
        // The context must be an Activity, since the cast fails otherwise and SaveAddress needs it
        // to close the screen.
        this.context = (Activity) context;
    }

    @Override
    public void initView(View view) {
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        tv_address = (TextView) view.findViewById(R.id.tv_address);
        tv_code = (TextView) view.findViewById(R.id.tv_code);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setData(Object item, int position) {
        super.setData(item, position);
        // An item of any other type leaves data null, and the text views then keep whatever they
        // showed before.
        data = (AddressListBean.DatasBean.ReceiverBean) ((item instanceof AddressListBean.DatasBean.ReceiverBean) ? item : null);
        if (data != null) {
            tv_name.setText(data.getConsignee());
            tv_phone.setText(data.getPhone());
            // Area name and street are joined with no separator. For example, "北京市丰台区" and "示例路1号"
            // give "北京市丰台区示例路1号".
            tv_address.setText(data.getAreaName() + data.getAddress());
            tv_code.setText(data.getZipCode());
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        // type stays 0 until setType is called, and 0 matches no branch.
        if (type == 1) {
            FindChina.toMe(context, data);
        } else if (type == 2) {
            SaveAddress(position);
        }
    }

    //定义type
    public void setType(int type) {
        this.type = type;
    }
    private void SaveAddress(int position) {
        // Concatenating with an empty string stores each value as text, whatever its type.
        SharedPreferencesUtils.setParam(context,"consignee","" + data.getConsignee());
        SharedPreferencesUtils.setParam(context,"consigneePhone","" + data.getPhone());
        SharedPreferencesUtils.setParam(context,"consigneeAreaId","" + data.getAreaId());
        SharedPreferencesUtils.setParam(context,"consigneeDetailAddress","" + data.getAddress());
        SharedPreferencesUtils.setParam(context,"areaName","" + data.getAreaName());
        // Closing the activity returns the user to the screen that opened the list.
        context.finish();
    }
}
