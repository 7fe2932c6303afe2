/*
 * Screen listing the user's bound bank cards, and the entry point for adding one. initView builds
 * a RecyclerView whose DefaultAdapter makes BankCardHolder rows plus a footer row. onResume
 * requests the card list each time the screen comes forward and hands the cards to the adapter.
 * Tapping the add row starts CheckBankInfoActivity. After a successful bind,
 * ChenkBankInfoActivity1 brings this screen back to the front, and that resume loads the new card.
 */
package com.garnevia.kailitour.mine.wallet;

import android.content.Context;
import android.content.Intent;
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
import com.garnevia.kailitour.bean.BankCardListBean;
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
 * 说明:我的银行卡
 */

public class MyBankCardActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_title_left;
    private LinearLayout ll_add_card;
    private RecyclerView rl_card;
    /**
     * Created in initView during onCreate. Android calls onCreate before onResume, so the adapter
     * exists when the first response arrives.
     */
    private DefaultAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        initView();
    }

    private void initView() {
        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        iv_title_left.setOnClickListener(this);

        TextView tv_title_middle_text = (TextView) findViewById(R.id.tv_title_middle_text);
        tv_title_middle_text.setText("我的银行卡");

        ll_add_card = (LinearLayout) findViewById(R.id.ll_add_card);
        ll_add_card.setOnClickListener(this);
        rl_card = (RecyclerView) findViewById(R.id.rl_card);
        rl_card.setLayoutManager(new LinearLayoutManager(this));
        // Every row comes from this override, so the list holds only card rows built from the
        // item_bank_card layout.
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new BankCardHolder(MyBankCardActivity.this, R.layout.item_bank_card);
            }
        };
        // The footer row is added once here. Its state is then set through setLoadState after each
        // load.
        adapter.addFootHolder(new DefaultFootHolder(this, R.layout.item_foot));
        rl_card.setAdapter(adapter);
    }

    /**
     * Lists the member's cards on every resume, including the return from a card just bound.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Same scheme as the other wallet screens: the phone stored under "phone" is the username,
        // signed together with the account constant.
        String username = SharedPreferenceUtil.getString(this, "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        RxService.createApi(Api.class).getBankCardList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BankCardListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the adapter is left alone, so any rows from an earlier load
                        // stay on screen.
                        ToastUtils.showToast(MyBankCardActivity.this, "服务器开小差去了，请稍后再试");
                    }

                    @Override
                    public void onNext(BankCardListBean bean) {
                        // Hands the response's card list to the adapter, then sets the footer's
                        // load state to NONE.
                        adapter.setData(bean.getDatas().getCards());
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
            case R.id.ll_add_card:
                Intent intent = new Intent(this, CheckBankInfoActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Starts this screen from any context with a plain intent.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, MyBankCardActivity.class);
        context.startActivity(intent);
    }
}
