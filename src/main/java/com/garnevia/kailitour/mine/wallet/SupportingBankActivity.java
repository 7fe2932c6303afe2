/*
 * Screen of banks supported for card binding, split into a credit-card tab and a deposit-card tab.
 * initView builds the list and then selects the credit tab by calling onClick with its row, so the
 * first load uses the same path as a tap. Each tab tap recolours the two labels, shows that tab's
 * underline view, hides the other, and calls loadData with the tab's type. loadData posts the type
 * with the signed username, and the response's banks go to the adapter.
 */
package com.garnevia.kailitour.mine.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.SupportBankListBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 说明:支持的银行
 */

public class SupportingBankActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_title_left;
    private TextView tv_credit;
    private TextView view1;
    private TextView tv_deposit;
    private TextView view2;
    private RecyclerView recyclerView;
    /**
     * Created in initView before the first loadData call, which its callback relies on.
     */
    private DefaultAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supporting_bank);
        initView();
    }

    private void initView() {
        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        iv_title_left.setOnClickListener(this);

        TextView tv_title_middle_text = (TextView) findViewById(R.id.tv_title_middle_text);
        tv_title_middle_text.setText("支持的银行");

        LinearLayout ll_credit = (LinearLayout) findViewById(R.id.ll_credit);
        ll_credit.setOnClickListener(this);
        LinearLayout ll_despoit = (LinearLayout) findViewById(R.id.ll_despoit);
        ll_despoit.setOnClickListener(this);

        // Tab state lives only in these four views. No field records the selected tab; the credit
        // tab is selected at the end of initView.
        tv_credit = (TextView) findViewById(R.id.tv_credit);
        tv_deposit = (TextView) findViewById(R.id.tv_deposit);
        view1 = (TextView) findViewById(R.id.view1);
        view2 = (TextView) findViewById(R.id.view2);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every row comes from this override, built from the item_supporting_bank layout.
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new SupportBankHolder(SupportingBankActivity.this, R.layout.item_supporting_bank);
            }
        };
        adapter.addFootHolder(new DefaultFootHolder(this, R.layout.item_foot));
        recyclerView.setAdapter(adapter);
        // Must come last. onClick touches the four tab views, and loadData's callback uses the
        // adapter, so both must already be assigned or this call throws a NullPointerException.
        onClick(ll_credit);
    }

    /**
     * Lists the supported banks of one kind, 信用卡 or 储蓄卡.
     */
    private void loadData(String type) {
        // Same signing scheme as the card list: the phone stored under "phone" is the username,
        // signed together with the account constant.
        String username = SharedPreferenceUtil.getString(this, "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        // The tab's Chinese label itself is sent as the type, for example 信用卡 for the credit tab.
        params.put("type", type);
        RxService.createApi(Api.class).getSupportBanks(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SupportBankListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the adapter keeps its previous rows. After a failed switch, the
                        // other tab's banks stay listed under the newly selected label.
                        ToastUtils.showToast(SupportingBankActivity.this, "服务器开小差去了，请稍后再试");
                    }

                    @Override
                    public void onNext(SupportBankListBean bean) {
                        // Replies are not tied to the tab that asked for them, so after quick tab
                        // switches the list shows whichever reply arrives last.
                        adapter.setData(bean.getDatas().getBanks());
                        adapter.setLoadState(DefaultAdapter.LoadState.NONE);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.ll_credit:
                // Selected tab: its label takes color_2b88d9 and its underline view is shown. The
                // other tab gets color333333 and a hidden underline.
                tv_credit.setTextColor(getResources().getColor(R.color.color_2b88d9));
                tv_deposit.setTextColor(getResources().getColor(R.color.color333333));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                // Every tap sends a new request, even on the tab that is already selected.
                loadData("信用卡");
                break;
            case R.id.ll_despoit:
                tv_credit.setTextColor(getResources().getColor(R.color.color333333));
                tv_deposit.setTextColor(getResources().getColor(R.color.color_2b88d9));
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                // Mirror of the credit case, with the label colours and underline views swapped.
                loadData("储蓄卡");
                break;
        }
    }
}
