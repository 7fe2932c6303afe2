/*
 * Runs a category search screen. The user picks one of ten categories from a three-column grid, or
 * arrives with one preset through the "type" extra, then types text and presses the keyboard's
 * search action. search() dispatches on the shared current_catogary index to a per-category
 * loader, which reads either a bundled JSON asset or a network response. The loader hands its list
 * to a renderer that fills a result section, usually two tappable slots; the guide renderer lists
 * every item in a RecyclerView instead. Each loader switches the screen from the picker to the
 * result scroll view only when its list is non-empty. The index order of catogaries ties the grid,
 * the hint text and the dispatch in search() together.
 */
package com.garnevia.kailitour.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.garnevia.kailitour.KaiLiApplication;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.DaoYouListResponse;
import com.garnevia.kailitour.bean.DisportListResponse;
import com.garnevia.kailitour.bean.FoodListBean;
import com.garnevia.kailitour.bean.HotLineResponse;
import com.garnevia.kailitour.bean.HotStrategyListBean;
import com.garnevia.kailitour.bean.HotelListBean;
import com.garnevia.kailitour.bean.SpecialtyListBean;
import com.garnevia.kailitour.bean.TicketListResponse;
import com.garnevia.kailitour.bean.ZcListBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.food.FoodDetailActivity;
import com.garnevia.kailitour.holder.CategoryHolder2;
import com.garnevia.kailitour.holder.GuideHolder;
import com.garnevia.kailitour.liveIn.HotelDetailActivity2;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.shopIn.SpecialityDetailActivity;
import com.garnevia.kailitour.ticket.TicketDetailActivity;
import com.garnevia.kailitour.tourIn.LineDetailActivity;
import com.garnevia.kailitour.tourIn.TravelStrategyDetail;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.OpenApi;
import com.garnevia.kailitour.utils.SystemUtil;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registered as the category adapter's item listener in onCreate, so grid taps arrive in
 * onItemClick.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {

    /**
     * The position of each label is its category index. search() maps 0 to searchTicket, 1 to
     * searchLine, 2 to searchFood, 3 and 8 to searchGuide, 4 to searchGonglue, 5 to searchTeChan,
     * 6 to searchYule, 7 to searchHotel and 9 to searchZuche. searchGuide also tests for 8, so
     * reordering or inserting a label changes which loader runs.
     */
    String[] catogaries = {"门票", "线路", "美食", "导游", "攻略", "特产", "娱乐", "酒店", "讲解员","租车"};
    @InjectView(R.id.et_search)
    EditText editText;
    @InjectView(R.id.rv_search_category)
    RecyclerView categoryViews;
    /**
     * Adapter for the category grid. Its data is transfer()'s copy of catogaries, so a grid
     * position equals a catogaries index.
     */
    DefaultAdapter catogaryAdapter;
    /**
     * Selected index into catogaries; -1 means nothing is selected, and search() then runs no
     * loader. It is set from the "type" extra in onCreate and from grid taps in onItemClick.
     */
    int current_catogary = -1;
    /**
     * The raw "type" extra. It is used only for the first hint and to find the starting index.
     */
    String type;


    /**
     * Starts this screen with a category label as the "type" extra. onCreate preselects a category
     * only when the label equals a catogaries entry exactly; passing catogaries[2] selects index
     * 2, while any other text leaves the index at -1.
     */
    public static void toMe(Context context, String type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must run after setContentView so the ids exist in the inflated layout. It fills editText
        // and categoryViews, which the following lines dereference.
        ButterKnife.inject(this);
        type = getIntent().getStringExtra("type");
        // With no extra, type is null and string concatenation puts the prefix followed by the
        // text null into the hint; the null check below then leaves the index at -1.
        editText.setHint("搜索" + type);
        if (!TextUtils.isEmpty(type)) {
            // Linear scan for a label equal to type; break stops at the first match, so with
            // duplicate labels the lower index wins.
            for (int i = 0; i < catogaries.length; i++) {
                if (type.equals(catogaries[i])) {
                    current_catogary = i;
                    break;
                }
            }
        }
        findViewById(R.id.tv_search_cancel).setOnClickListener(mFinishOnClickListener);

        // Three columns, so the ten labels lay out in rows of 3, 3, 3 and 1.
        categoryViews.setLayoutManager(new GridLayoutManager(this, 3));
        // The anonymous adapter only supplies CategoryHolder2 with its layout as the holder for
        // each label.
        catogaryAdapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new CategoryHolder2(SearchActivity.this, R.layout.holder_category_2);
            }
        };
        catogaryAdapter.setOnItemClickListener(this);
        categoryViews.setAdapter(catogaryAdapter);

        // The data is added in catogaries order, which onItemClick and search() rely on when they
        // treat a position as a category index.
        catogaryAdapter.addData(transfer());


        // A search starts only from the keyboard's search action. The text is trimmed first, so
        // input of only spaces counts as empty and shows a toast instead of calling search().
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    Log.d("wisely", "-----search");
                    String content = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        Toast.makeText(SearchActivity.this, "请输入要搜索的内容", Toast.LENGTH_SHORT).show();
                    } else {
                        search(content);
                    }
                }
                // Returning true marks every editor action as handled, including actions other
                // than search, so none is passed on.
                return true;
            }
        });


    }

    /**
     * Loads guides for indices 3 and 8. In imitation mode it reads jjyList.json for index 8 and
     * tourGuideList.json otherwise. In the other mode it shows a progress dialog and queries
     * OpenApi.getSearchProducts with the trimmed text and the argument 1. In both modes the list
     * goes to daoyou(list), the keyboard is hidden, and the result view is switched in only for a
     * non-empty list.
     */
    private void searchGuide() {
        if (Constants.isImitationData) {
            InputStream infos;
            try {
                if (current_catogary == 8) {
                    infos = getAssets().open("jjyList.json");
                } else {
                    infos = getAssets().open("tourGuideList.json");
                }
                String jsonData = Utils.converStraemToString(infos);
                Gson gson  = new Gson();
                DaoYouListResponse response = gson.fromJson(jsonData, DaoYouListResponse.class);
                // getDatas() is dereferenced directly, so the asset must contain that object for
                // the parse to yield a list.
                List<DaoYouListResponse.DatasBean.ProductsBean> list = response.getDatas().getProducts();
                daoyou(list);
                SystemUtil.hideInputMethod(this,editText);
                if (list != null && list.size() != 0) {
                    switchResult();
                }

            } catch (IOException e) {
                // An unreadable asset is only logged; the screen stays on the picker and no toast
                // appears.
                e.printStackTrace();
            }
        } else {

            UIUtils.showProgressDialog(this,"搜索导游中...");
            final String searchValue = editText.getText().toString().trim();
            OpenApi.getSearchProducts(this, searchValue, 1, new OpenApi.Callback2<DaoYouListResponse>() {
                @Override
                public void onSuccess(DaoYouListResponse response3) {

                    List<DaoYouListResponse.DatasBean.ProductsBean> list = response3.getDatas().getProducts();


                    daoyou(list);


                    SystemUtil.hideInputMethod(SearchActivity.this, editText);

                    if (list != null && list.size() != 0) {
                        switchResult();
                    }
                }

                // On failure the dialog is closed and the message passed by OpenApi is shown as a
                // toast.
                @Override
                public void onFail(String content) {
                    UIUtils.closeProgressDialog();
                    UIUtils.showToast(SearchActivity.this,content);
                }
            });

        }
    }

    /**
     * Car-rental results for index 9, read from ZcList.json whatever the typed text is. search()
     * dispatches index 9 only in imitation mode, so this is the only source used.
     */
    private void searchZuche() {
        try {
            InputStream infos = getAssets().open("ZcList.json");
            String jsonData = Utils.converStraemToString(infos);
            Gson gson = new Gson();
            ZcListBean bean = gson.fromJson(jsonData, ZcListBean.class);
            ZcListBean.DatasBean datasBean = bean.getDatas();
            List<ZcListBean.DatasBean.ZcCarListBean> list = datasBean.getZcCarList();

            zuChe(list);

            SystemUtil.hideInputMethod(this,editText);

            if (list != null && list.size() != 0) {
                switchResult();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Strategy results for index 4 from strategy.json. The root getter of this bean is getData(),
     * not getDatas() as in most of the other beans.
     */
    private void searchGonglue() {
        try {
            InputStream infos = getAssets().open("strategy.json");
            String jsonData = Utils.converStraemToString(infos);
            Gson gson = new Gson();
            HotStrategyListBean response = gson.fromJson(jsonData, HotStrategyListBean.class);

            List<HotStrategyListBean.DataBean.MarvellousBean> list = response.getData().getMarvellous();

            gonglue(list);

            SystemUtil.hideInputMethod(this,editText);

            if (list != null && list.size() != 0) {
                switchResult();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Specialty results for index 5 from specialtyList1.json. teChan renders them into the section
     * that gonglue also uses.
     */
    private void searchTeChan() {

        try {
            String fileName = "specialtyList1.json";
            InputStream infos = getAssets().open(fileName);
            String jsonData = Utils.converStraemToString(infos);
            Gson gson = new Gson();
            SpecialtyListBean response = gson.fromJson(jsonData, SpecialtyListBean.class);
            List<SpecialtyListBean.Product> list = response.getDatas().getProduct();

           teChan(list);


            SystemUtil.hideInputMethod(this,editText);

            if (list != null && list.size() != 0) {
                switchResult();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void searchYule() {

        try {
            InputStream infos = getAssets().open("amusement.json");
            String jsonData = Utils.converStraemToString(infos);
            Gson gson = new Gson();
            DisportListResponse response = gson.fromJson(jsonData, DisportListResponse.class);
            DisportListResponse.DatasBean datasBean = response.getDatas();
            List<DisportListResponse.DatasBean.BusinessesBean> list = datasBean.getBusinesses();

            // Only the first two businesses are passed on, which is all the two-slot section
            // shows. The asset must hold at least two entries, because subList(0, 2) throws
            // IndexOutOfBoundsException on a shorter list and only IOException is caught here.
            list = list.subList(0, 2);
           yule(list);

            SystemUtil.hideInputMethod(this,editText);

            if (list != null && list.size() != 0) {
                switchResult();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hotel results for index 7 from hotel.json. It opens the asset through the application
     * context rather than the activity; both reach the same bundled assets.
     */
    private void searchHotel() {
        try {
            InputStream infos = KaiLiApplication.getAppContext().getAssets().open("hotel.json");
            String jsonData = Utils.converStraemToString(infos);
            Gson gson = new Gson();
            HotelListBean hoteBean = gson.fromJson(jsonData, HotelListBean.class);
            hoteBean.getDatas();
            List<HotelListBean.DatasBean.HotelsBean> list = hoteBean.getDatas().getHotels();
            // As in searchYule, this keeps exactly two hotels and needs at least two in the asset.
            list = list.subList(0, 2);
            hotel(list);

            SystemUtil.hideInputMethod(this,editText);

            if (list != null && list.size() != 0) {
                switchResult();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ticket results for index 0. Imitation mode parses scenic.json. Otherwise it requests
     * api.getTicketList with initTicketParams built from the trimmed text and renders the response
     * through menpiao.
     */
    private void searchTicket() {
        if (Constants.isImitationData) {
            try {
                String jsonData = Utils.converStraemToString(KaiLiApplication.getAppContext().getAssets().open("scenic.json"));
                Gson gson = new Gson();
                TicketListResponse response = gson.fromJson(jsonData, TicketListResponse.class);
                TicketListResponse.DatasBean data = response.getDatas();
                List<TicketListResponse.DatasBean.CompanysBean> list = data.getCompanys();
                menpiao(list);
                SystemUtil.hideInputMethod(this,editText);
                if (list != null && list.size() != 0) {
                    switchResult();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {

            String searchValue = editText.getText().toString().trim();
            Api api = RxService.createApi(Api.class);
            Observable<TicketListResponse> observable = api.getTicketList(initTicketParams(searchValue));
            // subscribeOn(io) runs the request off the UI thread, and observeOn(mainThread)
            // delivers onNext, onError and onCompleted on the UI thread. menpiao needs this
            // because it changes views.
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TicketListResponse>() {
                @Override
                public void onCompleted() {
                    Log.e("wisely", "onCompleted: ");
                    UIUtils.closeProgressDialog();
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("wisely", "onError: ");
                    UIUtils.closeProgressDialog();
                }

                @Override
                public void onNext(TicketListResponse response) {
                    Log.e("wisely", "onNext: " + new Gson().toJson(response));
                    if (response != null) {
                        int code = response.getCode();
                        // A code of 0 marks success. Any other code shows the server's message as
                        // a toast and leaves the screen unchanged.
                        if (code == 0) {
                            TicketListResponse.DatasBean data = response.getDatas();
                            List<TicketListResponse.DatasBean.CompanysBean> list = data.getCompanys();
                            menpiao(list);
                            SystemUtil.hideInputMethod(SearchActivity.this,editText);
                            if (list != null && list.size() != 0) {
                                switchResult();
                            }
                        } else {
                            Toast.makeText(SearchActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });


        }
    }

    /**
     * Line results for index 1, shaped like searchTicket: hotLine.json in imitation mode,
     * otherwise api.getHotlineList with initLineParams. The network path shows a loading dialog
     * first, which onCompleted or onError closes.
     */
    private void searchLine() {
        if (Constants.isImitationData) {
            try {
                String jsonData = Utils.converStraemToString(getAssets().open("hotLine.json"));
                Gson gson = new Gson();
                HotLineResponse response = gson.fromJson(jsonData, HotLineResponse.class);
                HotLineResponse.DataBean data = response.getData();
                List<HotLineResponse.DataBean.HotProductListBean> list = data.getHotProductList();
                xianlu(list);
                SystemUtil.hideInputMethod(this,editText);
                if (list != null && list.size() != 0) {
                    switchResult();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {

            String searchValue = editText.getText().toString().trim();
            Map<String, String> params = initLineParams(searchValue);
            UIUtils.showProgressDialog(this, "数据加载中...");
            Api api = RxService.createApi(Api.class);
            Observable<HotLineResponse> observable = api.getHotlineList(params);
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HotLineResponse>() {
                @Override
                public void onCompleted() {
                    Log.e("wisely", "onCompleted: ");
                    UIUtils.closeProgressDialog();
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("wisely", "onError: " + e.toString());
                    UIUtils.closeProgressDialog();
                }

                @Override
                public void onNext(HotLineResponse response) {
                    Log.e("wisely", "onNext: " + new Gson().toJson(response));
                    if (response != null) {
                        int code = response.getCode();
                        // Only code 0 renders through xianlu; the list is read from getData(), not
                        // getDatas().
                        if (code == 0) {
                            HotLineResponse.DataBean data = response.getData();
                            List<HotLineResponse.DataBean.HotProductListBean> list = data.getHotProductList();
                            xianlu(list);
                            SystemUtil.hideInputMethod(SearchActivity.this,editText);
                            if (list != null && list.size() != 0) {
                                switchResult();
                            }
                        } else {
                            Toast.makeText(SearchActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });


        }

    }

    /**
     * Food results for index 2 from foodAllList.json or from api.QueryFoodList. Unlike
     * searchTicket and searchLine, the network path shows no dialog and no message for a non-zero
     * code or an error.
     */
    private void searchFood() {
        if (Constants.isImitationData) {
            try {
                String jsonData = Utils.converStraemToString(KaiLiApplication.getAppContext().getAssets().open("foodAllList.json"));
                FoodListBean bean = new Gson().fromJson(jsonData, FoodListBean.class);
                List<FoodListBean.DatasBean.BusinessesBean> businesses = bean.getDatas().getBusinesses();

                meishi(businesses);

                SystemUtil.hideInputMethod(SearchActivity.this,editText);
                if (businesses != null && businesses.size() != 0) {
                    switchResult();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            String searchValue = editText.getText().toString().trim();
            Api api = RxService.createApi(Api.class);
            Observable<FoodListBean> observable = api.QueryFoodList(initFoodParams(searchValue));
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<FoodListBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(FoodListBean bean) {
                    // Logs the bean's toString through LogUtil before checking it for null.
                    LogUtil.d(String.valueOf(bean));
                    if (bean != null) {
                        int code = bean.getCode();
                        if (code == 0) {
                            List<FoodListBean.DatasBean.BusinessesBean> businesses = bean.getDatas().getBusinesses();

                            meishi(businesses);

                            SystemUtil.hideInputMethod(SearchActivity.this,editText);
                            if (businesses != null && businesses.size() != 0) {
                                switchResult();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds the food request map: the app key, the account, and a signature that Utils.sign
     * derives from the same account. searchValue is added only for non-empty text, so an empty
     * search sends three keys and a non-empty one sends four.
     */
    private Map<String, String> initFoodParams(String searchValue) {
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        if (!TextUtils.isEmpty(searchValue))
            params.put("searchValue", searchValue);
        return params;
    }


    /**
     * Builds the same keys and values as initFoodParams, for the line endpoint.
     */
    private Map<String, String> initLineParams(String searchValue) {
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        if (!TextUtils.isEmpty(searchValue))
            params.put("searchValue", searchValue);
        return params;
    }

    /**
     * Requests pageIndex "0" with pageSize "10" and salesSort "desc". The search text goes under
     * name here rather than searchValue. The map holds six fixed keys, plus name when the text is
     * non-empty: at most seven entries.
     */
    private Map<String, String> initTicketParams(String searchValue) {
        Map<String, String> params = new HashMap<>(8);
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("pageIndex", "0");
        params.put("pageSize", "10");
        if (!TextUtils.isEmpty(searchValue))
            params.put("name", searchValue);
        params.put("salesSort", "desc");

        return params;
    }


    /**
     * Hides the ll_search area and shows the sv_search scroll view. Nothing in this class switches
     * back, so later searches render into the result view that is already showing.
     */
    private void switchResult() {
        findViewById(R.id.ll_search).setVisibility(View.GONE);
        findViewById(R.id.sv_search).setVisibility(View.VISIBLE);
    }

    /**
     * Fills six sections with fixed text for the empty-content branch of search(). It does not
     * change the sections' own visibility and loads no images.
     */
    private void parseResultView() {
        jiudian();
        daoyou();
        techan();
        zuche();
        youji();
        zhinan();
    }

    /**
     * Fixed-text filler for the zhinan section: it sets the title, shows the more icon, and writes
     * a literal name into each of the two item slots. No image is loaded and no item gets a click
     * listener.
     */
    private void zhinan() {
        View menpiao = findViewById(R.id.zhinan);
        ((TextView) menpiao.findViewById(R.id.tv_search_result_title)).setText("  指南");
        menpiao.findViewById(R.id.iv_search_result_more).setVisibility(View.VISIBLE);
        menpiao.findViewById(R.id.rl_search_result_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        View menpiao_1 = menpiao.findViewById(R.id.menpiao_1);
        ImageView view = (ImageView) menpiao_1.findViewById(R.id.iv_search_result_pic);
        TextView name = (TextView) menpiao_1.findViewById(R.id.tv_search_result_name);
        name.setText("\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u5357");

        View menpiao_2 = menpiao.findViewById(R.id.menpiao_2);
        ImageView view1 = (ImageView) menpiao_2.findViewById(R.id.iv_search_result_pic);
        TextView name1 = (TextView) menpiao_2.findViewById(R.id.tv_search_result_name);
        name1.setText("\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u53572\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u53572\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u53572\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u53572\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u53572\u6307\u5357\u6307\u5357\u6307\u5357\u6307\u53572");

    }

    /**
     * Same fixed-text pattern as zhinan, applied to the youji section.
     */
    private void youji() {
        View menpiao = findViewById(R.id.youji);
        ((TextView) menpiao.findViewById(R.id.tv_search_result_title)).setText("  游记");
        menpiao.findViewById(R.id.iv_search_result_more).setVisibility(View.VISIBLE);
        menpiao.findViewById(R.id.rl_search_result_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        View menpiao_1 = menpiao.findViewById(R.id.menpiao_1);
        ImageView view = (ImageView) menpiao_1.findViewById(R.id.iv_search_result_pic);
        TextView name = (TextView) menpiao_1.findViewById(R.id.tv_search_result_name);
        name.setText("\u6e38\u8bb0\u6e38\u8bb0\u6e38\u8bb01\u6e38\u8bb0\u6e38\u8bb0\u6e38\u8bb01\u6e38\u8bb0\u6e38\u8bb0\u6e38\u8bb01\u6e38\u8bb0\u6e38\u8bb0\u6e38\u8bb01\u6e38\u8bb0\u6e38\u8bb0\u6e38\u8bb01\u6e38\u8bb0\u6e38\u8bb0\u6e38\u8bb01\u6e38\u8bb0\u6e38\u8bb0\u6e38\u8bb01");

        View menpiao_2 = menpiao.findViewById(R.id.menpiao_2);
        ImageView view1 = (ImageView) menpiao_2.findViewById(R.id.iv_search_result_pic);
        TextView name1 = (TextView) menpiao_2.findViewById(R.id.tv_search_result_name);
        name1.setText("\u6e38\u8bb02\u6e38\u8bb02\u6e38\u8bb02\u6e38\u8bb02\u6e38\u8bb02\u6e38\u8bb02\u6e38\u8bb02\u6e38\u8bb02");
    }

    /**
     * Fixed-text filler for the zuche section. zuChe(list) renders real results into the same
     * section and overwrites these slots.
     */
    private void zuche() {
        View menpiao = findViewById(R.id.zuche);
        ((TextView) menpiao.findViewById(R.id.tv_search_result_title)).setText("  租车");
        menpiao.findViewById(R.id.iv_search_result_more).setVisibility(View.VISIBLE);
        menpiao.findViewById(R.id.rl_search_result_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        View menpiao_1 = menpiao.findViewById(R.id.menpiao_1);
        ImageView view = (ImageView) menpiao_1.findViewById(R.id.iv_search_result_pic);
        TextView name = (TextView) menpiao_1.findViewById(R.id.tv_search_result_name);
        name.setText("\u79df\u8f66\u79df\u8f6611\u79df\u8f66\u79df\u8f6611\u79df\u8f66\u79df\u8f6611\u79df\u8f66\u79df\u8f6611\u79df\u8f66\u79df\u8f6611\u79df\u8f66\u79df\u8f6611");

        View menpiao_2 = menpiao.findViewById(R.id.menpiao_2);
        ImageView view1 = (ImageView) menpiao_2.findViewById(R.id.iv_search_result_pic);
        TextView name1 = (TextView) menpiao_2.findViewById(R.id.tv_search_result_name);
        name1.setText("\u79df\u8f662222\u79df\u8f662222\u79df\u8f662222\u79df\u8f662222");
    }

    /**
     * Same fixed-text pattern as zhinan, applied to the techan section.
     */
    private void techan() {
        View menpiao = findViewById(R.id.techan);
        ((TextView) menpiao.findViewById(R.id.tv_search_result_title)).setText("  特产");
        menpiao.findViewById(R.id.iv_search_result_more).setVisibility(View.VISIBLE);
        menpiao.findViewById(R.id.rl_search_result_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        View menpiao_1 = menpiao.findViewById(R.id.menpiao_1);
        ImageView view = (ImageView) menpiao_1.findViewById(R.id.iv_search_result_pic);
        TextView name = (TextView) menpiao_1.findViewById(R.id.tv_search_result_name);
        name.setText("\u7279\u4ea7111111111111111");

        View menpiao_2 = menpiao.findViewById(R.id.menpiao_2);
        ImageView view1 = (ImageView) menpiao_2.findViewById(R.id.iv_search_result_pic);
        TextView name1 = (TextView) menpiao_2.findViewById(R.id.tv_search_result_name);
        name1.setText("\u7279\u4ea7222222222222222222222\u7279\u4ea72222222222222222222222222");
    }

    /**
     * Fixed-text filler that writes into the menpiao_1 and menpiao_2 children of the daoyou
     * section. daoyou(list) instead fills that section's RecyclerView child.
     */
    private void daoyou() {
        View menpiao = findViewById(R.id.daoyou);
        ((TextView) menpiao.findViewById(R.id.tv_search_result_title)).setText("  导游");
        menpiao.findViewById(R.id.iv_search_result_more).setVisibility(View.VISIBLE);
        menpiao.findViewById(R.id.rl_search_result_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        View menpiao_1 = menpiao.findViewById(R.id.menpiao_1);
        ImageView view = (ImageView) menpiao_1.findViewById(R.id.iv_search_result_pic);
        TextView name = (TextView) menpiao_1.findViewById(R.id.tv_search_result_name);
        name.setText("\u5bfc\u6e38\u5bfc\u6e38111111111111111\u5bfc\u6e38\u5bfc\u6e381111111111111111");

        View menpiao_2 = menpiao.findViewById(R.id.menpiao_2);
        ImageView view1 = (ImageView) menpiao_2.findViewById(R.id.iv_search_result_pic);
        TextView name1 = (TextView) menpiao_2.findViewById(R.id.tv_search_result_name);
        name1.setText("\u5bfc\u6e3822222222222222222222222222222222222222222222222");
    }

    /**
     * Renders up to two food businesses into the meishi section. An empty or null list returns
     * before anything changes, with no toast. The more icon is shown only for three or more items:
     * with 3 businesses the icon is visible and both slots are filled; with 1 business the icon is
     * hidden and slot 2 is GONE.
     */
    private void meishi(List<FoodListBean.DatasBean.BusinessesBean> businesses) {
        if (businesses == null || businesses.size() == 0) {
            return;
        }

        findViewById(R.id.meishi).setVisibility(View.VISIBLE);
        View menpiao = findViewById(R.id.meishi);
        ((TextView) menpiao.findViewById(R.id.tv_search_result_title)).setText("  美食");
        if (businesses.size() > 2) {
            menpiao.findViewById(R.id.iv_search_result_more).setVisibility(View.VISIBLE);
        } else {
            menpiao.findViewById(R.id.iv_search_result_more).setVisibility(View.GONE);
        }
        menpiao.findViewById(R.id.rl_search_result_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // bean1 is final so the anonymous listener can capture it; tapping slot 1 opens
        // FoodDetailActivity with its businessId.
        final FoodListBean.DatasBean.BusinessesBean bean1 = businesses.get(0);
        View menpiao_1 = menpiao.findViewById(R.id.menpiao_1);
        menpiao_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FoodDetailActivity.show(SearchActivity.this,bean1.getBusinessId());
            }
        });

        ImageView imageView_1 = (ImageView) menpiao_1.findViewById(R.id.iv_search_result_pic);
        TextView nameView_1 = (TextView) menpiao_1.findViewById(R.id.tv_search_result_name);
        nameView_1.setText(bean1.getBusinessName());
        // Only the first image's source is loaded. With no images the ImageView keeps what it
        // showed before, because these slot views are reused between searches.
        List<FoodListBean.DatasBean.BusinessesBean.ImageUrlBean> imageUrl = bean1.getImageUrl();
        if (imageUrl != null && imageUrl.size() > 0) {
            Glide.with(this).load(imageUrl.get(0).getSource()).into(imageView_1);
        }
        // Slot 2 is shown again here because an earlier one-item result may have set it GONE.
        if (businesses.size() >= 2) {
            menpiao.findViewById(R.id.menpiao_2).setVisibility(View.VISIBLE);
            final FoodListBean.DatasBean.BusinessesBean bean2 = businesses.get(1);
            View menpiao_2 = menpiao.findViewById(R.id.menpiao_2);
            menpiao_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FoodDetailActivity.show(SearchActivity.this,bean2.getBusinessId());
                }
            });
            ImageView imageView_2 = (ImageView) menpiao_2.findViewById(R.id.iv_search_result_pic);
            TextView nameView_2 = (TextView) menpiao_2.findViewById(R.id.tv_search_result_name);
            nameView_2.setText(bean2.getBusinessName());
            List<FoodListBean.DatasBean.BusinessesBean.ImageUrlBean> imageUrls = bean2.getImageUrl();
            if (imageUrls != null && imageUrls.size() > 0) {
                Glide.with(this).load(imageUrls.get(0).getSource()).into(imageView_2);
            }
        } else {
            menpiao.findViewById(R.id.menpiao_2).setVisibility(View.GONE);
        }
    }

    private void jiudian() {
        View menpiao = findViewById(R.id.jiudian);
        ((TextView) menpiao.findViewById(R.id.tv_search_result_title)).setText("  酒店");
        menpiao.findViewById(R.id.iv_search_result_more).setVisibility(View.VISIBLE);
        menpiao.findViewById(R.id.rl_search_result_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        View menpiao_1 = menpiao.findViewById(R.id.menpiao_1);
        ImageView view = (ImageView) menpiao_1.findViewById(R.id.iv_search_result_pic);
        TextView name = (TextView) menpiao_1.findViewById(R.id.tv_search_result_name);
        name.setText("\u9152\u5e97\u9152\u5e9711111111111\u9152\u5e97\u9152\u5e97");

        View menpiao_2 = menpiao.findViewById(R.id.menpiao_2);
        ImageView view1 = (ImageView) menpiao_2.findViewById(R.id.iv_search_result_pic);
        TextView name1 = (TextView) menpiao_2.findViewById(R.id.tv_search_result_name);
        name1.setText("\u9152\u5e97\u9152\u5e97\u9152\u5e97222222");
    }

    /**
     * Ticket section renderer with meishi's two-slot layout; an empty or null list changes nothing
     * and shows no toast. Slot taps open TicketDetailActivity with companyId turned into a string
     * by concatenating an empty string.
     */
    private void menpiao(List<TicketListResponse.DatasBean.CompanysBean> list) {
        if (list != null && list.size() != 0) {
            final View menpiao = findViewById(R.id.menpiao);
            menpiao.setVisibility(View.VISIBLE);
            ((TextView) menpiao.findViewById(R.id.tv_search_result_title)).setText("  门票");
            // The more icon is only ever set VISIBLE here. With two or fewer items it keeps the
            // state the layout or an earlier render left.
            if (list.size() > 2) {
                menpiao.findViewById(R.id.iv_search_result_more).setVisibility(View.VISIBLE);
            }
            menpiao.findViewById(R.id.rl_search_result_title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });


            final TicketListResponse.DatasBean.CompanysBean bean1 = list.get(0);

            View menpiao_1 = menpiao.findViewById(R.id.menpiao_1);
            ImageView imageView_1 = (ImageView) menpiao_1.findViewById(R.id.iv_search_result_pic);
            TextView nameView_1 = (TextView) menpiao_1.findViewById(R.id.tv_search_result_name);
            nameView_1.setText(bean1.getName());

            List<TicketListResponse.DatasBean.CompanysBean.CompanyImgsBean> companyImgs = bean1.getCompanyImgs();
            if (companyImgs != null && companyImgs.size() > 0) {
                Glide.with(this).load(companyImgs.get(0).getSource()).into(imageView_1);
            }


            menpiao_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TicketDetailActivity.toMe(SearchActivity.this, bean1.getCompanyId() + "");
                }
            });

            if (list.size() >= 2) {
                final TicketListResponse.DatasBean.CompanysBean bean2 = list.get(1);
                View menpiao_2 = menpiao.findViewById(R.id.menpiao_2);
                // Setting slot 2 VISIBLE undoes a GONE left by an earlier one-item result.
                menpiao_2.setVisibility(View.VISIBLE);
                ImageView imageView_2 = (ImageView) menpiao_2.findViewById(R.id.iv_search_result_pic);
                TextView nameView_2 = (TextView) menpiao_2.findViewById(R.id.tv_search_result_name);
                nameView_2.setText(bean2.getName());
                List<TicketListResponse.DatasBean.CompanysBean.CompanyImgsBean> companyImgs1 = bean2.getCompanyImgs();
                if (companyImgs1 != null && companyImgs1.size() > 0) {
                    Glide.with(this).load(companyImgs1.get(0).getSource()).into(imageView_2);
                }

                menpiao_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TicketDetailActivity.toMe(SearchActivity.this, bean2.getCompanyId() + "");
                    }
                });
            } else {
                menpiao.findViewById(R.id.menpiao_2).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Line section renderer in the same pattern as menpiao; slot taps open LineDetailActivity with
     * productId as a string. Slot 2 is looked up before the size test so both branches can toggle
     * it. The test size() > 1 is the same as the >= 2 used elsewhere.
     */
    private void xianlu(List<HotLineResponse.DataBean.HotProductListBean> list) {
        if (list != null && list.size() != 0) {
            final View menpiao = findViewById(R.id.xianlu);
            menpiao.setVisibility(View.VISIBLE);
            ((TextView) menpiao.findViewById(R.id.tv_search_result_title)).setText("  线路");
            if (list.size() > 2) {
                menpiao.findViewById(R.id.iv_search_result_more).setVisibility(View.VISIBLE);
            }
            menpiao.findViewById(R.id.rl_search_result_title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


            final HotLineResponse.DataBean.HotProductListBean bean1 = list.get(0);
            View menpiao_1 = menpiao.findViewById(R.id.menpiao_1);
            ImageView imageView_1 = (ImageView) menpiao_1.findViewById(R.id.iv_search_result_pic);
            TextView nameView_1 = (TextView) menpiao_1.findViewById(R.id.tv_search_result_name);
            nameView_1.setText(bean1.getProductName());
            List<HotLineResponse.DataBean.HotProductListBean.ProductImagesBean> productImages = bean1.getProductImages();
            if (productImages != null && productImages.size() > 0) {
                Glide.with(this).load(productImages.get(0).getSource()).into(imageView_1);
            }
            menpiao_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LineDetailActivity.toMe(SearchActivity.this, bean1.getProductId() + "");
                }
            });

            View menpiao_2 = menpiao.findViewById(R.id.menpiao_2);
            if (list.size() > 1) {
                menpiao_2.setVisibility(View.VISIBLE);
                final HotLineResponse.DataBean.HotProductListBean bean2 = list.get(1);
                ImageView imageView_2 = (ImageView) menpiao_2.findViewById(R.id.iv_search_result_pic);
                TextView nameView_2 = (TextView) menpiao_2.findViewById(R.id.tv_search_result_name);
                nameView_2.setText(bean2.getProductName());
                List<HotLineResponse.DataBean.HotProductListBean.ProductImagesBean> productImages1 = bean2.getProductImages();
                if (productImages1 != null && productImages1.size() > 0) {
                    Glide.with(this).load(productImages1.get(0).getSource()).into(imageView_2);
                }

                menpiao_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LineDetailActivity.toMe(SearchActivity.this, bean2.getProductId() + "");
                    }
                });
            } else {
                menpiao_2.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Guide renderer. Unlike the other sections, it shows the whole list in the section's
     * RecyclerView with GuideHolder rows. An empty or null list shows a no-results toast instead.
     */
    private void daoyou(List<DaoYouListResponse.DatasBean.ProductsBean> list) {
        if (list != null && list.size() != 0) {
            final View daoyou = findViewById(R.id.daoyou);
            daoyou.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = (RecyclerView) daoyou.findViewById(R.id.recycler);
            // Each call builds a fresh layout manager and adapter, so a second search replaces the
            // first list rather than appending to it.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

            DefaultAdapter adapter = new DefaultAdapter() {
                @Override
                public BaseHolder getHolder() {
                    return new GuideHolder(SearchActivity.this, R.layout.holder_guide_list);
                }
            };
            recyclerView.setAdapter(adapter);
            adapter.setData(list);
        } else {
          //没有相关内容
            UIUtils.showToast(this,"没有搜索到相关内容");
        }
    }

    /**
     * Car-rental renderer into the zuche section, which the zuche() filler also writes. Images
     * come from getLogoOneToOne, and taps open ZuCheDetailActivity with the car's id. The more
     * icon is not touched here, and an empty list shows the no-results toast.
     */
    private void zuChe(List<ZcListBean.DatasBean.ZcCarListBean> list) {
        if (list != null && list.size() != 0) {
            final View zuche = findViewById(R.id.zuche);
            zuche.setVisibility(View.VISIBLE);
            ((TextView) zuche.findViewById(R.id.tv_search_result_title)).setText("  租车");

            final ZcListBean.DatasBean.ZcCarListBean bean1 = list.get(0);
            View view_1 = zuche.findViewById(R.id.menpiao_1);

            ImageView imageView_1 = (ImageView) view_1.findViewById(R.id.iv_search_result_pic);
            TextView nameView_1 = (TextView) view_1.findViewById(R.id.tv_search_result_name);
            nameView_1.setText(bean1.getName());
            Glide.with(this).load(bean1.getLogoOneToOne()).into(imageView_1);

            view_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZuCheDetailActivity.toMe(SearchActivity.this, bean1.getId());
                }
            });

            // With two or more cars slot 2 is shown and filled; otherwise it is set GONE.
            if (list.size() >= 2) {
                final ZcListBean.DatasBean.ZcCarListBean bean2 = list.get(1);
                View view_2 = zuche.findViewById(R.id.menpiao_2);
                view_2.setVisibility(View.VISIBLE);

                ImageView imageView_2 = (ImageView) view_2.findViewById(R.id.iv_search_result_pic);
                TextView nameView_2 = (TextView) view_2.findViewById(R.id.tv_search_result_name);
                nameView_2.setText(bean2.getName());
                Glide.with(this).load(bean2.getLogoOneToOne()).into(imageView_2);

                view_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZuCheDetailActivity.toMe(SearchActivity.this, bean2.getId());
                    }
                });

            } else {
                zuche.findViewById(R.id.menpiao_2).setVisibility(View.GONE);
            }

        } else {
          //没有相关内容
            UIUtils.showToast(this,"没有搜索到相关内容");
        }
    }

    /**
     * Strategy renderer into the gonglue section. A tapped item is passed to TravelStrategyDetail
     * as the bean serialized to JSON by Gson, not as an id.
     */
    private void gonglue(List<HotStrategyListBean.DataBean.MarvellousBean> list) {

        if (list != null && list.size() != 0) {
            final View gonglue = findViewById(R.id.gonglue);
            gonglue.setVisibility(View.VISIBLE);
            ((TextView) gonglue.findViewById(R.id.tv_search_result_title)).setText("  攻略");

            final HotStrategyListBean.DataBean.MarvellousBean bean1 = list.get(0);
            View menpiao_1 = gonglue.findViewById(R.id.menpiao_1);

            ImageView imageView_1 = (ImageView) menpiao_1.findViewById(R.id.iv_search_result_pic);
            TextView nameView_1 = (TextView) menpiao_1.findViewById(R.id.tv_search_result_name);
            nameView_1.setText(bean1.getTitle());
            Glide.with(this).load(bean1.getImage()).into(imageView_1);

            menpiao_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TravelStrategyDetail.toMe(SearchActivity.this, new Gson().toJson(bean1));
                }
            });

            // A one-item list hides slot 2, so nothing from an earlier result shows in it.
            if (list.size() >= 2) {
                final HotStrategyListBean.DataBean.MarvellousBean bean2 = list.get(1);
                View menpiao_2 = gonglue.findViewById(R.id.menpiao_2);
                menpiao_2.setVisibility(View.VISIBLE);

                ImageView imageView_2 = (ImageView) menpiao_2.findViewById(R.id.iv_search_result_pic);
                TextView nameView_2 = (TextView) menpiao_2.findViewById(R.id.tv_search_result_name);
                nameView_2.setText(bean2.getTitle());
                Glide.with(this).load(bean2.getImage()).into(imageView_2);

                menpiao_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TravelStrategyDetail.toMe(SearchActivity.this, new Gson().toJson(bean2));
                    }
                });
            } else {
                gonglue.findViewById(R.id.menpiao_2).setVisibility(View.GONE);
            }

        } else {
            UIUtils.showToast(this,"没有搜索到相关内容");
        }
    }

    /**
     * Specialty renderer. It writes into R.id.gonglue, the section that gonglue, yule and hotel
     * also use, and it retitles that section, so whichever of them ran last decides the title and
     * items. Taps open SpecialityDetailActivity with the pid via String.valueOf.
     */
    private void teChan(List<SpecialtyListBean.Product> list){

        if (list != null && list.size() != 0) {
            final View gonglue = findViewById(R.id.gonglue);
            gonglue.setVisibility(View.VISIBLE);
            ((TextView) gonglue.findViewById(R.id.tv_search_result_title)).setText("  特产");

            final SpecialtyListBean.Product bean1 = list.get(0);
            View menpiao_1 = gonglue.findViewById(R.id.menpiao_1);

            ImageView imageView_1 = (ImageView) menpiao_1.findViewById(R.id.iv_search_result_pic);
            TextView nameView_1 = (TextView) menpiao_1.findViewById(R.id.tv_search_result_name);
            nameView_1.setText(bean1.getName());
            Glide.with(this).load(bean1.getProductImage()).into(imageView_1);

            menpiao_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpecialityDetailActivity.openMe(SearchActivity.this, String.valueOf(bean1.getPid()));
                }
            });

            if (list.size() >= 2) {
                final SpecialtyListBean.Product bean2 =  list.get(1);
                View menpiao_2 = gonglue.findViewById(R.id.menpiao_2);
                menpiao_2.setVisibility(View.VISIBLE);

                ImageView imageView_2 = (ImageView) menpiao_2.findViewById(R.id.iv_search_result_pic);
                TextView nameView_2 = (TextView) menpiao_2.findViewById(R.id.tv_search_result_name);
                nameView_2.setText(bean2.getName());
                Glide.with(this).load(bean2.getProductImage()).into(imageView_2);



                menpiao_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpecialityDetailActivity.openMe(SearchActivity.this, String.valueOf(bean2.getPid()));
                    }
                });
            } else {
                gonglue.findViewById(R.id.menpiao_2).setVisibility(View.GONE);
            }

        } else {
            UIUtils.showToast(this,"没有搜索到相关内容");
        }

    }

    /**
     * Entertainment renderer into the shared gonglue section. Names come from the list, but both
     * images load from fixed URLs written in the code rather than from the beans.
     */
    private void yule(List<DisportListResponse.DatasBean.BusinessesBean> list){
        if (list != null && list.size() != 0) {
            final View gonglue = findViewById(R.id.gonglue);
            gonglue.setVisibility(View.VISIBLE);
            ((TextView) gonglue.findViewById(R.id.tv_search_result_title)).setText("  娱乐");

            final DisportListResponse.DatasBean.BusinessesBean bean1 = list.get(0);
            View menpiao_1 = gonglue.findViewById(R.id.menpiao_1);

            ImageView imageView_1 = (ImageView) menpiao_1.findViewById(R.id.iv_search_result_pic);
            TextView nameView_1 = (TextView) menpiao_1.findViewById(R.id.tv_search_result_name);
            nameView_1.setText(bean1.getSiteName());
            // The fixed image is loaded whatever business sits in slot 1.
            Glide.with(this).load("https://p0.meituan.net/dpmerchantpic/19a2548fa4b884dfa4db9529b75901ef5658508.jpg").into(imageView_1);

            menpiao_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both items pass a one-day window starting now and an empty string. These
                    // values do not come from the search.
                    long startTime = System.currentTimeMillis();
                    long endTiem = startTime + 86400000L;
                    EntertainDetailActivity.openMe(SearchActivity.this, bean1.getSiteId(), startTime, endTiem,"");
                }
            });

            // There is no else branch, so with one item slot 2 would keep an earlier render's
            // content. searchYule always passes exactly two items after subList(0, 2), so that
            // path never takes the one-item case.
            if (list.size() >= 2) {
                final DisportListResponse.DatasBean.BusinessesBean bean2 =  list.get(1);
                View menpiao_2 = gonglue.findViewById(R.id.menpiao_2);
                menpiao_2.setVisibility(View.VISIBLE);

                ImageView imageView_2 = (ImageView) menpiao_2.findViewById(R.id.iv_search_result_pic);
                TextView nameView_2 = (TextView) menpiao_2.findViewById(R.id.tv_search_result_name);
                nameView_2.setText(bean2.getSiteName());
                Glide.with(this).load("https://p1.meituan.net/dpdeal/6b07fa16a76044f81a7425cc281a40fe130994.jpg").into(imageView_2);




                menpiao_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        long startTime = System.currentTimeMillis();
                        long endTiem = startTime + 86400000L;
                        EntertainDetailActivity.openMe(SearchActivity.this, bean2.getSiteId(), startTime, endTiem,"");
                    }
                });
            }

        } else {
            UIUtils.showToast(this,"没有搜索到相关内容");
        }
    }

    /**
     * Hotel renderer into the shared gonglue section. A tap opens HotelDetailActivity2 with the
     * hotel id and a window from the tap time to 86,400,000 ms (24 hours) later; a tap at time t
     * gives a start of t and an end of t + 86400000.
     */
    private void hotel(List<HotelListBean.DatasBean.HotelsBean> list){
        if (list != null && list.size() != 0) {
            final View gonglue = findViewById(R.id.gonglue);
            gonglue.setVisibility(View.VISIBLE);
            ((TextView) gonglue.findViewById(R.id.tv_search_result_title)).setText("  酒店");

            final HotelListBean.DatasBean.HotelsBean bean1 = list.get(0);
            View menpiao_1 = gonglue.findViewById(R.id.menpiao_1);

            ImageView imageView_1 = (ImageView) menpiao_1.findViewById(R.id.iv_search_result_pic);
            TextView nameView_1 = (TextView) menpiao_1.findViewById(R.id.tv_search_result_name);
            nameView_1.setText(bean1.getName());
            Glide.with(this).load(bean1.getImaUrl()).into(imageView_1);

            menpiao_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long startTime = System.currentTimeMillis();
                    long endTiem = startTime + 86400000L;
                    HotelDetailActivity2.openMe(SearchActivity.this, bean1.getId(), startTime, endTiem);
                }
            });

            // searchHotel passes exactly two hotels after subList(0, 2), so on that path this
            // branch always runs and no else is needed for slot 2.
            if (list.size() >= 2) {
                final HotelListBean.DatasBean.HotelsBean bean2 =  list.get(1);
                View menpiao_2 = gonglue.findViewById(R.id.menpiao_2);
                menpiao_2.setVisibility(View.VISIBLE);

                ImageView imageView_2 = (ImageView) menpiao_2.findViewById(R.id.iv_search_result_pic);
                TextView nameView_2 = (TextView) menpiao_2.findViewById(R.id.tv_search_result_name);
                nameView_2.setText(bean2.getName());
                Glide.with(this).load(bean2.getImaUrl()).into(imageView_2);



                menpiao_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        long startTime = System.currentTimeMillis();
                        long endTiem = startTime + 86400000L;
                        HotelDetailActivity2.openMe(SearchActivity.this, bean2.getId(), startTime, endTiem);
                    }
                });
            }

        } else {
            UIUtils.showToast(this,"没有搜索到相关内容");
        }
    }

    /**
     * Runs the loader for current_catogary. The content argument is used only for the empty test
     * at the end; loaders that send the text reread and trim editText themselves.
     */
    private void search(String content) {
        // An index of -1 means no category is selected, so no loader runs.
        if (current_catogary != -1) {
            // in imitation mode every category is served from bundled asset data
            if (Constants.isImitationData) {
                if (current_catogary == 0) {
                    searchTicket();
                } else if (current_catogary == 1) {
                    searchLine();
                } else if (current_catogary == 2) {
                    searchFood();
                } else if (current_catogary == 3) {
                    searchGuide();
                } else if (current_catogary == 4) {
                    searchGonglue();
                } else if (current_catogary == 5) {
                    searchTeChan();
                }else if (current_catogary == 6) {
                    searchYule();
                } else if (current_catogary == 7) {
                    searchHotel();
                } else if (current_catogary == 8) {
                    searchGuide();
                } else if (current_catogary == 9) {
                    searchZuche();
                }
            } else {
                if (current_catogary == 0) {
                    searchTicket();
                } else if (current_catogary == 1) {
                    searchLine();
                } else if (current_catogary == 2) {
                    searchFood();
                } else if (current_catogary == 3) {
                    searchGuide();
                }
            }
        }
        // Empty content shows the result area filled with parseResultView's fixed placeholders.
        // The editor listener calls search only with non-empty text, so that caller never reaches
        // this branch.
        if (TextUtils.isEmpty(content)) {
            SystemUtil.hideInputMethod(this, editText);
            switchResult();
            parseResultView();
        }
    }

    /**
     * Copies catogaries into a new list in the same order, which keeps adapter positions equal to
     * array indices.
     */
    private List<String> transfer() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < catogaries.length; i++) {
            list.add(catogaries[i]);

        }
        return list;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * A grid tap only selects the category and updates the hint; the search still waits for the
     * keyboard's search action. position indexes catogaries directly, which works because
     * transfer() preserves the order.
     */
    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        editText.setHint("搜索" + catogaries[position]);
        current_catogary = position;
    }
}
