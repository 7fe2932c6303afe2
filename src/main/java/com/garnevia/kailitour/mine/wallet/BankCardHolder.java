/*
 * Row holder for the bank-card list. initView looks up the row's views once from the inflated
 * layout, and setData fills the bank name, card type and card number from one card item. setData
 * casts its argument, so the adapter must supply BankCardListBean.DatasBean.CardsBean items.
 */
package com.garnevia.kailitour.mine.wallet;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.BankCardListBean;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;

class BankCardHolder extends BaseHolder {
    private LinearLayout ll_bank_item;
    private ImageView iv_card_img;
    private TextView tv_card_name;
    private TextView tv_card_type;
    private TextView tv_card_id;

    public BankCardHolder(Context mContext, int layoutId) {
        super(mContext, layoutId);
    }

    @Override
    public void initView(View convertView) {
        ll_bank_item = (LinearLayout) convertView.findViewById(R.id.ll_bank_item);
        iv_card_img = (ImageView) convertView.findViewById(R.id.iv_card_img);
        tv_card_name = (TextView) convertView.findViewById(R.id.tv_card_name);
        tv_card_type = (TextView) convertView.findViewById(R.id.tv_card_type);
        tv_card_id = (TextView) convertView.findViewById(R.id.tv_card_id);
    }

    @Override
    public void setData(Object o) {
        // Any other item type makes this cast throw a ClassCastException.
        BankCardListBean.DatasBean.CardsBean card = (BankCardListBean.DatasBean.CardsBean) o;
        tv_card_name.setText(card.getBankName());
        tv_card_type.setText(card.getCardType());
        tv_card_id.setText(card.getCardNum());
    }
}
