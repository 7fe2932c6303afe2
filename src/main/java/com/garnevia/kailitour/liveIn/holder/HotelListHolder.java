/*
 * Fills a hotel search-result row. ButterKnife binds the views in initView, then setData copies
 * the image, name, score, starting price, type and review count from a hotel bean into them. The
 * row is forced to full parent width. A badge text is picked from the parity of the hotel id.
 * Every step runs inside one try block, so a failure stops filling the remaining fields but does
 * not propagate to the list.
 */
package com.garnevia.kailitour.liveIn.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.HotelListBean;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.utils.UIUtils;

public class HotelListHolder extends BaseHolder<HotelListBean.DatasBean.HotelsBean> {
    private Context context;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.commentScore)
    TextView commentScore;
    @InjectView(R.id.commentContent)
    TextView commentContent;
    @InjectView(R.id.commentsNum)
    TextView commentsNum;
    @InjectView(R.id.hotelType)
    TextView hotelType;
    @InjectView(R.id.startPrice)
    TextView startPrice;
    @InjectView(R.id.tvShowType)
    TextView tvShowType;

    public HotelListHolder(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    @Override
    public void initView(View view) {
        // Injection must run before setData, which dereferences every injected field.
        ButterKnife.inject(this, view);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
    }

    @Override
    public void setData(HotelListBean.DatasBean.HotelsBean bean) {
        try {
            UIUtils.showImage(getContext(), bean.getImaUrl(), image);
            name.setText(bean.getName());
            // Concatenating an empty string makes setText receive a CharSequence, whatever numeric
            // type the getters return. An int passed directly would be read as a string resource
            // id.
            commentScore.setText(bean.getScore() + "");
            startPrice.setText(bean.getMinPrice() + "");
            hotelType.setText(bean.getType());
            commentsNum.setText(bean.getTotalEvaluate() + "人点评");


            // The badge depends only on id parity. Id 12 gives the first label and id 7 the
            // second. A negative odd id leaves remainder -1, which also takes the second label.
            if (bean.getId()%2==0){
                tvShowType.setText("官方推荐");
            }else{
                tvShowType.setText("诚信A级");
            }

        } catch (Exception e) {
            // Fields set before the failing call keep their new values, while later fields keep
            // whatever a recycled row showed before.
            e.printStackTrace();
        }

    }
}
