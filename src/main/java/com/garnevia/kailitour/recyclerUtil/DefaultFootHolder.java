/*
 * Footer row that shows a progress bar with a status text for the adapter's load state and retries
 * loading when tapped after an error. Taps move the footer from ERROR back to HASMORE and forward
 * to the registered foot click listener, which is normally the adapter that requests the next
 * page.
 */
package com.garnevia.kailitour.recyclerUtil;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter.LoadState;

/**
 * 脚布局 (加载更多，点击重试)
 */
public class DefaultFootHolder extends BaseFootHolder implements OnItemClickListener {
    ProgressBar progressBar;
    TextView textView;
    public DefaultFootHolder(Context context, int layoutId) {
        super(context, layoutId);
    }
    @Override
    public void initView(View itemView) {
        // These fields are assigned from the super constructor chain; they have no initializers,
        // so the assignments are kept.
        progressBar = (ProgressBar) itemView.findViewById(R.id.pb_foot);
        textView = (TextView) itemView.findViewById(R.id.tv_foot);
    }

    @Override
    protected void setFootByState(LoadState state) {
        TextView tv = (TextView) getView(R.id.tv_foot);
        // COMPLETE and null match no branch, so they leave the text and the progress bar as they
        // were.
        if (state == LoadState.NONE) {
            tv.setText("没有更多数据");
            getView(R.id.pb_foot).setVisibility(View.GONE);
        } else if (state == LoadState.ERROR) {
            tv.setText("网络错误，点击加载更多");
            getView(R.id.pb_foot).setVisibility(View.GONE);
        } else if (state == LoadState.HASMORE) {
            tv.setText("正在加载");
            getView(R.id.pb_foot).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        Log.d("wisely", "----------foot 被点击了");
        // Only an ERROR footer reacts, and switching to HASMORE first shows the progress bar
        // before the request starts; the foot click listener must be set, or this throws.
        if (getState() == LoadState.ERROR) {
            setState(LoadState.HASMORE);
            OnFootClickListener listener = getOnFootClickListener();
            listener.onFootClicked();
        }
    }
}
