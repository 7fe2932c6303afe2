/*
 * Binds one strategy article to a row with a title, a row of tags, a date and an image, and opens
 * the article detail on tap. Each two-argument bind rebuilds the tag row starting from its first
 * child, which serves as the template for every added tag view. The bind also stores the bean and
 * id that onItemClick sends, either as JSON or as the id depending on a global flag.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.StrategyBean;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.tourIn.TravelStrategyDetail;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.UIUtils;

import java.util.List;

public class TravelStrategyListHolder extends BaseHolder<StrategyBean.DataBean.ArticlesBean.ContentBean> implements OnItemClickListener {
    private TextView tv_title_strategy;
    private ImageView iv_image_strategy;
    private TextView tv_date_strategy;
    private Object data;
    StrategyBean.DataBean.ArticlesBean.ContentBean strategyBean;
    private int id;
    private final Context context;
    private LinearLayout tagLine;
    TextView tv_tag;

    public TravelStrategyListHolder(Context context, int layoutId) {
        super(context,layoutId);
        this.context = context;
    }

    @Override
    public void initView(View view) {
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_title_strategy = (TextView) view.findViewById(R.id.tv_title_strategy);
        iv_image_strategy = (ImageView) view.findViewById(R.id.iv_image_strategy);
        tv_date_strategy = (TextView) view.findViewById(R.id.tv_date_strategy);
        tagLine = (LinearLayout)view.findViewById(R.id.tagLine);

        tv_tag =  (TextView)view.findViewById(R.id.tv_tag);

    }


    @Override
    public void setData(StrategyBean.DataBean.ArticlesBean.ContentBean data) {
        this.data = data;
    }

    @Override
    public void setData(StrategyBean.DataBean.ArticlesBean.ContentBean data, int position) {
        super.setData(data, position);
        tv_title_strategy.setText(data.getTitle());

        // The first child of tagLine must be a TextView; it shows the first tag and supplies the
        // style copied onto the others.
        TextView obj = (TextView)tagLine.getChildAt(0);
        // Tag views added by an earlier bind are dropped; the first child stays in place.
        if (tagLine.getChildCount() > 1) {
            tagLine.removeViews(1, tagLine.getChildCount() - 1);
        }
        // An exception while filling tags is printed and swallowed, so the id, date and image
        // below are still bound. This includes a null list from getTagss.
        try {
            List<String> tags = data.getTagss();
            // Tags ["A","B","C"] leave the template showing A and add two views for B and C; a
            // later bind with ["D"] removes those two and shows D. An empty list adds nothing and
            // leaves the template's old text.
            for (int i = 0; i < tags.size(); i++) {
                String temp = tags.get(i);
                if (i == 0) {
                    obj.setText(temp);
                    continue;
                }
                TextView tagView = new TextView(context);
                tagView.setText(temp);
                tagView.setTextColor(obj.getTextColors());
                // getTextSize returns pixels, so the size is set in pixels; the plain setTextSize
                // would read it as sp and scale it again.
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, obj.getTextSize());
                tagView.setPadding(obj.getPaddingLeft(), obj.getPaddingTop(),
                        obj.getPaddingRight(), obj.getPaddingBottom());
                // Each new tag gets its own drawable made from the template's constant state,
                // since one Drawable object keeps the bounds and callback of a single view.
                if (obj.getBackground() != null && obj.getBackground().getConstantState() != null) {
                    tagView.setBackgroundDrawable(obj.getBackground().getConstantState().newDrawable());
                }
                // The template's margin params are copied so the spacing matches; this cast needs
                // the template's params to be margin params, otherwise the catch below absorbs the
                // ClassCastException.
                tagLine.addView(tagView, new LinearLayout.LayoutParams(
                        (ViewGroup.MarginLayoutParams) obj.getLayoutParams()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        id = data.getId();
        strategyBean = data;
        tv_date_strategy.setText(data.getCreateDate());
        UIUtils.showImage(getContext(), data.getImage(), iv_image_strategy);
    }
    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        if(Constants.isImitationData){
            Gson gson = new Gson();
            String json = gson.toJson(strategyBean);
            TravelStrategyDetail.toMe(getContext(),json);
        } else{

            TravelStrategyDetail.toMe(getContext(),id);
        }

    }
}
