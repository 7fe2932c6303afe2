/*
 * Shows one entry of the user's collection list and lets the user open or delete it. initView
 * binds the views, registers this holder for long presses on the row layout and fixes a
 * today-to-tomorrow date range. setData copies the ids and type tag from the bean and fills the
 * image, name, type, price and score. onItemClick picks a detail screen from the stored tag and
 * its matching id, and onLongClick asks for confirmation before removing the entry through OpenApi
 * and then from the list.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.EntertainDetailActivity;
import com.garnevia.kailitour.bean.CollectionResponse;
import com.garnevia.kailitour.food.FoodDetailActivity;
import com.garnevia.kailitour.liveIn.HotelDetailActivity2;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.shopIn.SpecialityDetailActivity;
import com.garnevia.kailitour.ticket.TicketDetailActivity;
import com.garnevia.kailitour.tourIn.GuideDetailActivity;
import com.garnevia.kailitour.tourIn.LineDetailActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DateUtils;
import com.garnevia.kailitour.utils.OpenApi;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.widget.RatingBarView;

public class CollectionGoodsHolder extends BaseHolder<CollectionResponse.DatasBean.EnshrinesBean> implements OnItemClickListener, View.OnLongClickListener {
    ImageView     imageView;
    TextView      ShowText;
    TextView      ShowType;
    TextView      ShowContent;
    TextView      ShowMoreInfo;
    TextView      ShowPrice;
    RatingBarView ratingBar1;

    public CollectionGoodsHolder(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public void initView(View view) {
        imageView = (ImageView) view.findViewById(R.id.ShowIma);
        ShowText = (TextView) view.findViewById(R.id.ShowText);
        ShowContent = (TextView) view.findViewById(R.id.ShowContent);
        ShowMoreInfo = (TextView) view.findViewById(R.id.ShowMoreInfo);
        ratingBar1 = (RatingBarView) view.findViewById(R.id.ratingBar1);
        ShowType = (TextView) view.findViewById(R.id.ShowType);
        // Only the layout child reacts to long presses; since the holder is the listener,
        // onLongClick uses whatever enshrineId the latest setData stored.
        view.findViewById(R.id.layout).setOnLongClickListener(this);
        tv_level_style = (TextView) view.findViewById(R.id.tv_level_style);
        tv_score = (TextView) view.findViewById(R.id.tv_score);
        ll_level = (LinearLayout) view.findViewById(R.id.ll_level);
        ll_price = (LinearLayout) view.findViewById(R.id.ll_price);

        //默认时间段为今天到明天
        startTime = DateUtils.getToadyTime();
        // The range is taken once, when the view is set up, not at tap time; hotel and
        // entertainment taps pass these two values.
        endTime = DateUtils.getTomorrowTime();


    }

    LinearLayout ll_price;
    LinearLayout ll_level;
    TextView     tv_level_style;
    TextView     tv_score;
    String companyId;
    int    enshrineId;
    String businessId;
    String tag;
    /**
     * The six tags for which the star bar is replaced by a numeric score.
     */
    String[] types   = new String[]{"景区", "线路", "餐饮", "特产", "酒店", "门票"};
    boolean[]rbs = new boolean[]{false,false,false,false,true,false};

    private long    startTime;
    private long    endTime;

    /**
     * id 是用于请求详情的 ,该字段是接口返回
     * businessId 是用于点击显示餐饮,娱乐详情,该字段是接口返回
     * enshrineId 收藏id 用于长按删除
     * companyId 用于景区,酒店详情
     */
    int id;

    @Override
    public void setData(CollectionResponse.DatasBean.EnshrinesBean bean) {
        companyId = bean.getCompanyId();
        id        = bean.getProductId();
        enshrineId=bean.getEnshrineId();
        businessId=bean.getBusinessId();

        String showImage = bean.getImage();//显示图片
        String showText = bean.getName();//显示产品名称
        double showPrice = bean.getMinSellPrice();//显示产品价格
        double rating = bean.getScore();//显示产品评价
        tag = bean.getType();

        UIUtils.showImage(getContext(), showImage, imageView);//显示图片
        ShowText.setText(showText);//显示产品名称
        //分类显示

        if(TextUtils.equals("餐饮",tag)){
            // The 餐饮 tag is shown under the label 美食; every other tag, null included, is shown as
            // it comes.
            ShowType.setText("美食");
        }else{
            ShowType.setText(tag );
        }

        ShowMoreInfo.setText("￥" + showPrice);//显示产品价格
        // The price row is hidden when the price is zero or below, e.g. 0.0 hides it while 58.0
        // shows "￥58.0".
        ll_price.setVisibility(showPrice>0?View.VISIBLE:View.GONE);


        // When the tag equals any of the six types, the star bar is hidden, the label becomes 评分：
        // and the numeric score is shown; other tags leave these three views as they are.
        for(int i=0;i<types.length;i++){
            if(TextUtils.equals(types[i],tag)){
                ratingBar1.setVisibility(View.GONE);
                tv_level_style.setText("评分：");
                tv_score.setVisibility(View.VISIBLE);
            }
        }

        ll_level.setVisibility(View.VISIBLE);
        tv_score.setText(rating + "分");//显示产品评价

        // The score is also passed to the star bar, whether or not the loop above hid it.
        ratingBar1.setNum((float) rating);//显示的半星or星星半分/x分

    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {

        // Each tag uses a different id: 景区 and 酒店 use companyId, 餐饮 and 娱乐 use businessId, and 线路,
        // 门票, 特产 and 导游 use the product id; a tag matching none of these does nothing.
        if (TextUtils.equals("景区", tag)) {
            TicketDetailActivity.toMe(getContext(), companyId);

        } else if (TextUtils.equals("线路", tag)) {
            LineDetailActivity.toMe(getContext(), id + "");

        } else if (TextUtils.equals("酒店", tag)) {

            // companyId arrives as a string, so parseInt throws NumberFormatException if it is
            // null or not a whole number.
            HotelDetailActivity2.openMe(getContext(), Integer.parseInt(companyId),startTime, endTime);//企业ID, 入住和离店时间

        } else if (TextUtils.equals("门票", tag)) {
            TicketDetailActivity.toMe(getContext(), id + "");

        } else if (TextUtils.equals("特产", tag)) {
            SpecialityDetailActivity.openMe(getContext(), id + "");
        } else if (TextUtils.equals("餐饮", tag)) {
            // Integer.valueOf likewise throws if businessId is null or not numeric.
            FoodDetailActivity.show(getContext(), Integer.valueOf(businessId));
        } else if (TextUtils.equals("导游", tag)) {
            GuideDetailActivity.show(getContext(), id + "");
        } else if (TextUtils.equals("娱乐", tag)) {
            EntertainDetailActivity.openMe(getContext(),Integer.valueOf( businessId),startTime, endTime,"isRecommend");
        }

    }

    @Override
    public boolean onLongClick(View v) {//长按删除
        // With imitation data no dialog is shown and nothing is deleted.
        if (!Constants.isImitationData) {
            AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                    .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // deleteSelf runs only in onSuccess, so the row stays on screen unless
                            // the server confirms removal of this enshrineId.
                            OpenApi.clearCollect(getContext(), enshrineId + "", new OpenApi.Callback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean response) {
                                    deleteSelf();
                                }
                            });


                        }
                    }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    }).setCancelable(true)
                    .setMessage("是否删除该收藏？").create();
            alertDialog.show();
        }
        // Returning false leaves the long press unconsumed for the view.
        return false;
    }

}
