/*
 * onCreate inflates the comments layout, binds the views, sets the title and calls initView.
 * initView stores the "type" extra that show passes in and makes the write-comment row open
 * CommentActivity. The nested Adapter turns Reviews objects into rows of the f_comment_spec
 * layout, caching one holder per row view.
 */
package com.garnevia.kailitour.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.adapters.MyAdapter;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.Reviews;
import com.garnevia.kailitour.mine.CommentActivity;
import com.garnevia.kailitour.widget.ListViewForScrollView;
import com.garnevia.kailitour.widget.RatingBarView;

import java.util.ArrayList;
import java.util.List;

public class CommentsActivity extends BaseActivity {

    /**
     * Set to this in onCreate and used as the Context for the write-comment intent.
     */
    public Context context;
    private String type;

    @InjectView(R.id.listView)
    ListViewForScrollView listView;
    @InjectView(R.id.ratingbar_comment)
    RatingBarView ratingbar_comment;
    @InjectView(R.id.tv_score_comment)
    TextView tv_score_comment;
    @InjectView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @InjectView(R.id.WriteComment)
    LinearLayout WriteComment;

    public static void show(Context context, String type) {
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        // Binding must happen after setContentView and before initView, which attaches a listener
        // to WriteComment.
        ButterKnife.inject(this);
        context = this;
        setTitle("点评");
        initView();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        WriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras, so CommentActivity receives neither the type nor
                // any other value from this screen.
                Intent intent = new Intent(context, CommentActivity.class);
                startActivity(intent);
            }
        });
    }

    class Adapter extends MyAdapter<Reviews> {

        public Adapter(Context context, List<Reviews> data) {
            super(context, data);
        }

        /**
         * Reuses a recycled row when one is given. Otherwise it inflates a new row and stores its
         * holder in the tag, so findViewById runs only once per row view.
         */
        @Override
        public View createView(final int position, View convertView, ViewGroup parent) {

            final mViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.f_comment_spec, null);
                holder = new mViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (mViewHolder) convertView.getTag();
            }
            Reviews reviewsBean = mList.get(position);
            // The image grid is hidden when the review's product image list is either null or
            // empty.
            if (reviewsBean.getProductImages() == null || reviewsBean.getProductImages().size() == 0) {
                holder.gridview.setVisibility(View.GONE);
            } else {
                holder.gridview.setVisibility(View.VISIBLE);
            }
            // Only a null image path gets the default picture; a non-null path leaves the image
            // view unchanged here.
            if (reviewsBean.getImgpath() == null) {
                holder.showIma.setImageResource(R.mipmap.default_180x180);
            }
            if (reviewsBean.getName() == null) {
                holder.showTitle.setText("匿名用户");
            } else {
                holder.showTitle.setText(reviewsBean.getName());
            }
            // String concatenation turns the creation date into text, whatever its type.
            holder.showTime.setText(reviewsBean.getCreateDate() + "");
            holder.showText.setText(reviewsBean.getContent());
            // The score is cast because RatingBar.setRating takes a float.
            holder.introduction.setRating((float) reviewsBean.getScore());
            return convertView;
        }

        protected void imageBrower(int position, ArrayList<String> urls) {
        }

        /**
         * Holds the six child views of one row, found once when that row is inflated.
         */
        class mViewHolder {
            ImageView showIma;
            TextView showTitle, showTime, showText;
            RatingBar introduction;
            RecyclerView gridview;
            public mViewHolder(View view) {
                showIma = (ImageView) view.findViewById(R.id.showIma);
                showTitle = (TextView) view.findViewById(R.id.showTitle);
                showTime = (TextView) view.findViewById(R.id.showTime);
                showText = (TextView) view.findViewById(R.id.showText);
                introduction = (RatingBar) view.findViewById(R.id.introduction);
                gridview = (RecyclerView) view.findViewById(R.id.gridview);
            }
        }
    }
}
