/*
 * Supplies a list of filter labels to a list view, one item_popu_address row per label. It starts
 * with three sort options (nearest, best-reviewed, most popular) until setData swaps in another
 * array.
 */
package com.garnevia.kailitour.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garnevia.kailitour.R;

public class FoodFilter2Adapter extends BaseAdapter {
    Context context ;
    String[] filter = new String[]{"离我最近" , "好评优先" , "人气最高"};
    public FoodFilter2Adapter(Context context1){
        context = context1;
    }
    @Override
    public int getCount() {
        return filter.length;
    }

    @Override
    public Object getItem(int position) {
        return filter[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated for each position with no parent attached, and it shows the label
        // at index i, where i runs from 0 to getCount()-1.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_popu_address,null);
        TextView tv_adr = (TextView) itemView.findViewById(R.id.tv_adr);
        tv_adr.setText(filter[i]);
        return itemView;
    }

    public void setData(String[] list){
        // The array is kept by reference, and notifyDataSetChanged makes the list query getCount
        // and getView again against it.
        filter = list;
        notifyDataSetChanged();
    }
}
