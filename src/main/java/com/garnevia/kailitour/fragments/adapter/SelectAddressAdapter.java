/*
 * Adapts a fixed String array to a list widget: one item_popu_address row per name, with the row's
 * tv_adr showing it and the position doubling as the item id.
 */
package com.garnevia.kailitour.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garnevia.kailitour.R;

/**
 * Rows of region names for the address popup list, one name per row.
 */
public class SelectAddressAdapter extends BaseAdapter {

    private String[] names;
    private Context context;

    /**
     * names must not be null, because getCount reads its length. The same array reference is kept,
     * so later changes to it show after notifyDataSetChanged.
     */
    public SelectAddressAdapter(String[] names, Context context) {
        this.names = names;
        this.context = context;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as it is, and only its text is replaced below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popu_address, parent, false);
        }
        TextView tv_adr = (TextView) convertView.findViewById(R.id.tv_adr);
        tv_adr.setText(names[position]);
        return convertView;
    }
}
