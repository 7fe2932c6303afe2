/*
 * Row holder for the supported-bank list. initView finds the row's three text views once, and
 * setData fills the first spelling, bank name and bank type from one bank item. The cast in
 * setData means the adapter must supply SupportBankListBean.DatasBean.BanksBean items.
 */
package com.garnevia.kailitour.mine.wallet;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.SupportBankListBean;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;

class SupportBankHolder extends BaseHolder {
    private TextView tv_bank_first_spell;
    private TextView tv_bank_name;
    private TextView tv_bank_type;

    public SupportBankHolder(Context mContext, int layoutId) {
        super(mContext, layoutId);
    }

    @Override
    public void initView(View convertView) {
        tv_bank_first_spell = (TextView) convertView.findViewById(R.id.tv_bank_first_spell);
        tv_bank_name = (TextView) convertView.findViewById(R.id.tv_bank_name);
        tv_bank_type = (TextView) convertView.findViewById(R.id.tv_bank_type);
    }

    @Override
    public void setData(Object o) {
        // Any other item type makes this cast throw a ClassCastException.
        SupportBankListBean.DatasBean.BanksBean bank = (SupportBankListBean.DatasBean.BanksBean) o;
        tv_bank_first_spell.setText(bank.getFirstSpell());
        tv_bank_name.setText(bank.getBankName());
        tv_bank_type.setText(bank.getBankType());
    }
}
