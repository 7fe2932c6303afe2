/*
 * Binds one strategy article to a note row and opens the article detail when the row is tapped.
 * The two-argument setData calls the base version, fills the title, image, hit count and browse
 * count, and stores the bean and its id. The one-argument setData only keeps the bean in a field
 * that no view reads. onItemClick then either sends the whole bean as JSON or sends just the id,
 * depending on a global flag.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

public class TravelNoteListHolder extends BaseHolder<StrategyBean.DataBean.ArticlesBean.ContentBean> implements OnItemClickListener {


    private TextView tv_title_note_item;
    private ImageView iv_image;
    private TextView tv_user_note;
    private TextView tv_subhead;
    private TextView tv_commentCount;
    private Object data;
    StrategyBean.DataBean.ArticlesBean.ContentBean strategyBean;
    private int id;
    private final Context context;

    public TravelNoteListHolder(Context context, int layoutId) {
        super(context,layoutId);

        this.context = context;
    }


    @Override
    public void initView(View view) {
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        tv_title_note_item = (TextView) view.findViewById(R.id.tv_title_note_item);
        iv_image = (ImageView) view.findViewById(R.id.iv_image);
        tv_user_note = (TextView) view.findViewById(R.id.tv_user_note);
        tv_subhead = (TextView) view.findViewById(R.id.tv_subhead);
        tv_commentCount = (TextView) view.findViewById(R.id.tv_commentCount);
    }


    @Override
    public void setData(StrategyBean.DataBean.ArticlesBean.ContentBean data) {

        this.data = data;

    }


    @Override
    public void setData(StrategyBean.DataBean.ArticlesBean.ContentBean data, int position) {
        super.setData(data, position);
        tv_title_note_item.setText(data.getTitle());
        String content = data.getContent();
        String image = data.getImage();
        UIUtils.showImage(getContext(), image, iv_image);

        // Both branches show the number as text: 15 becomes "15" and 0 becomes "0"; the hit count
        // goes into the comment-count view.
        int hits = data.getHits();
        if (hits != 0) {
            tv_commentCount.setText(hits + "");
        } else {
            tv_commentCount.setText("0");

        }
        // The browse count is a long and lands in the user-note view, again as its decimal text.
        long broswer = data.getBrowse();
        if(broswer == 0l){
            tv_user_note.setText("0");
        }else tv_user_note.setText(broswer + "");
        // These two fields are set only here, so a tap before this bind serialises a null bean or
        // sends id 0.
        this.strategyBean = data;
        id = data.getId();

    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        // With the imitation flag set, the full bean travels as a Gson JSON string; otherwise only
        // the numeric id is passed.
        if(Constants.isImitationData){
            Gson gson = new Gson();
            String json = gson.toJson(strategyBean);
            TravelStrategyDetail.toMe(getContext(),json);
        } else{

            TravelStrategyDetail.toMe(context,id);
        }
    }
}
