/*
 * Shows the user's cart in a RecyclerView and drives checkout or deletion of the checked items.
 * onCreate wires the views, attaches a ShopCartAdapter with a footer, and calls getDate. getDate
 * loads either one built-in sample item when Constants.isImitationData is set, or the server cart
 * list. The adapter keeps one check flag per row and calls back updatePrice to show the total. The
 * bottom button's label, switched by the edit toggle, decides whether a click checks out or runs
 * deleteGoods. After a successful delete the list is emptied and loaded again.
 */
package com.garnevia.kailitour.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.CartDeleteBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.CartListBean;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.order.FillShopCarOrderActivity;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.SnackbarUtil;
import com.garnevia.kailitour.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopCartActivity extends BaseActivity {
    @InjectView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @InjectView(R.id.tv_to_pay)
    TextView tvToPay;
    @InjectView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;

    List<CartListBean.DatasBean.SpecialtysBean> specialtys;

    private ShopCartAdapter adapter;

    private Context context;
    private int pageIndex;
    @InjectView(R.id.tv_edit)
    TextView tv_edit;
    @InjectView(R.id.tv_complete)
    TextView tv_complete;


    /**
     * Starts this screen from any Context and passes no extras.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, ShopCartActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_shop_cart);
        // Injection must follow setContentView and come before recyclerView or tv_edit is used;
        // otherwise those fields are still null.
        ButterKnife.inject(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));//设置显示为一行
        // The adapter gets this activity so it can call updatePrice and getDate back.
        adapter=new ShopCartAdapter(this);
        adapter.addFootHolder(new DefaultFootHolder(context, R.layout.item_foot));

        recyclerView.setAdapter(adapter);
        adapter.finishLoad(DefaultAdapter.LoadState.NONE);
        initView();

        // getDate runs after initView, so pageIndex is already 1 when the request parameters are
        // built.
        getDate();
    }





    private void initView() {
        // pageIndex is only assigned here, so every list request asks for page 1 with pageSize 10.
        pageIndex = 1;
        setTitle("购物车");
        tv_edit.setVisibility(View.VISIBLE);
    }

    public void getDate() {
        // Sample mode builds one item with quantity 1, limits 1 to 4 and price 69. setData then
        // gives it a cleared check flag.
        if (Constants.isImitationData) {
            specialtys = new ArrayList<>();
            CartListBean.DatasBean.SpecialtysBean specialty = new CartListBean.DatasBean.SpecialtysBean();
            specialty.setImage("http://h.bytravel.cn/shop/head2/33688.gif");
            specialty.setPName("雷山银球茶");
            specialty.setPrice(69);
            specialty.setQuantity(1);
            specialty.setTitle("500g");
            specialty.setMinBuyNum(1);
            specialty.setMaxBuyNum(4);
            specialtys.add(specialty);
            adapter.setData(specialtys);
        } else {
            // The request runs on an io thread, and results are delivered on the main thread,
            // because the callbacks touch the adapter and views.
            Api api = RxService.createApi(Api.class);
            Observable<CartListBean> observable = api.getShopCartList(initParams());
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CartListBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure is only logged, and the current list stays on screen.
                            LogUtil.e("e=" + e.toString());
                        }

                        @Override
                        public void onNext(CartListBean listBean) {
                            LogUtil.e("购物车列表" + listBean);
                            if (listBean != null) {
                                int code = listBean.getCode();
                                // Only code 0 updates the list; any other code is ignored without
                                // a message.
                                if (code == 0) {
                                    List<CartListBean.DatasBean.SpecialtysBean> specialtys = listBean.getDatas().getSpecialtys();
                                    // If rows are already shown, refreData keeps the check flags
                                    // when the row count is unchanged and re-queries the total.
                                    // For example, with 3 rows and row 1 checked, a reload
                                    // returning 3 rows keeps row 1 checked, while one returning 2
                                    // rows clears all flags. On a first load, setData starts with
                                    // all flags false.
                                    if (adapter.getData() != null && adapter.getData().size() > 0) {
                                        adapter.refreData(specialtys);
                                    } else {
                                        adapter.setData(specialtys);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Sign is derived from the account and the username stored under "phone"; with nothing stored,
     * the username is an empty string.
     */
    private Map<String, String> initParams() {
        String username = SharedPreferenceUtil.getString(context, "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        params.put("pageSize", "10");
        params.put("pageIndex", "" + pageIndex);
        return params;
    }

    @OnClick({R.id.cb_select_all, R.id.tv_edit, R.id.tv_to_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_select_all:
                // setAllCheck copies the box state into every flag and refreshes the total.
                // notifyDataSetChanged rebinds the rows so each row checkbox shows its new flag.
                adapter.setAllCheck(cbSelectAll.isChecked());
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_edit:
                // The edit text's label is the only record of the mode. "编辑" enters edit mode and
                // turns the bottom button into "删除"; any other label returns to "结算". tv_complete
                // is not changed here.
                if (tv_edit.getText().toString().trim().equals("编辑")) {
                    tv_edit.setText("完成");
                    tvToPay.setText("删除");

                } else {
                    tv_edit.setText("编辑");
                    tvToPay.setText("结算");
                }
                break;
            case R.id.tv_to_pay:
                //删除  结算
                if (tvToPay.getText().toString().trim().equals("结算")) {
                    // Checkout needs at least one checked row; otherwise a snackbar asks the user
                    // to pick one.
                    if (checkSubmit()) {
                        // The total is passed as the displayed text, including the ￥ prefix,
                        // together with the checked items in row order.
                        FillShopCarOrderActivity.openMe(ShopCartActivity.this, tvTotalPrice.getText().toString(), adapter.getAllCheck());
                    } else {
                        SnackbarUtil.show(view, "请先选择一件商品");
                    }

                } else {
                    // Any label other than "结算" means edit mode, so the click deletes the checked
                    // rows.
                    deleteGoods();

                }
                break;
        }
    }

    /**
     * Returns false when the adapter is null or no flag is set.
     */
    private boolean checkSubmit() {
        boolean haveSelect = false;
        if (adapter != null) {
            haveSelect = adapter.isHaveSelect();
        }
        return haveSelect;
    }

    /**
     * Formats the double directly, so 69 shows as "￥69.0". The adapter calls this after each price
     * query, and deletion calls it with 0.
     */
    public void updatePrice(double price) {
        tvTotalPrice.setText("￥" + price);

    }


    /**
     * Does nothing in sample mode. Otherwise it collects the item id of each checked row by index,
     * relying on flags and data being index-aligned. For example, flags [true, false, true] send
     * the ids of rows 0 and 2.
     */
    private void deleteGoods() {
        if (!Constants.isImitationData) {
            List<Boolean> isCheck = adapter.getIsCheck();
            //拼接id
            List<String> ids=new ArrayList<>();
            List<CartListBean.DatasBean.SpecialtysBean> datas = adapter.getData();
            //得到选中的，并得到id
            for (int i = 0; i < isCheck.size(); i++) {
                boolean checked = isCheck.get(i);
                if(checked){
                    CartListBean.DatasBean.SpecialtysBean specialtysBean = datas.get(i);
                    ids.add(specialtysBean.getItemId()+"");
                }
            }
            // The ids are copied into an array because the delete request takes them as a
            // String[].
            String[] items=new String[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                items[i]=ids.get(i);
            }
            Api api = RxService.createApi(Api.class);
            Observable<CartDeleteBean> observable = api.deletGoods(initDeleteGoodsParams(),items);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CartDeleteBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed delete is only logged; rows and flags stay as they were.
                            LogUtil.e("删除购物车商品e="+e.getMessage());
                        }

                        @Override
                        public void onNext(CartDeleteBean cartDeleteBean) {
                            LogUtil.e("cartDeleteBean="+cartDeleteBean);
                            // On code 0 the list is emptied and reloaded, so the reload goes through
                            // setData and no check flag of a deleted row stays on a remaining one.
                            if(cartDeleteBean.getCode()==0){
                                SnackbarUtil.show(tvToPay,cartDeleteBean.getMessage());
                                adapter.setData(new ArrayList<CartListBean.DatasBean.SpecialtysBean>());
                                // The total shows 0 because no row is checked after the reload; it
                                // is not queried again until a row is checked.
                                updatePrice(0);
                                ShopCartActivity.this.getDate();
                            }
                        }
                    });
        }
    }

    /**
     * Same sign and username fields as initParams, but without the paging fields.
     */
    private Map<String, String> initDeleteGoodsParams() {
        String username = SharedPreferenceUtil.getString(context, "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        return params;
    }
}
