/*
 * Base for the footer row holder, whose data is the load state itself. Binding through setData
 * routes into setState, which calls setFootByState for the subclass to restyle the footer only
 * when the state actually changes.
 */
package com.garnevia.kailitour.recyclerUtil;

import android.content.Context;
import android.view.View;

import com.garnevia.kailitour.recyclerUtil.DefaultAdapter.LoadState;

/**
 * 脚布局 Holder
 *
 */
public abstract class BaseFootHolder extends BaseHolder<LoadState>{
    /**
     * Starts at HASMORE, so a first setState(HASMORE) does not call setFootByState and the footer
     * keeps its inflated look.
     */
    private LoadState state = LoadState.HASMORE;
    private OnFootClickListener onFootClickListener;

    public BaseFootHolder(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public abstract void initView(View view);
    @Override
    public void setData(LoadState data){
        setState(data);
    }
    public void setState(LoadState currentState){
        // Equality check suppresses redundant restyling; for example, HASMORE to ERROR restyles,
        // but ERROR to ERROR does nothing.
        if (this.state != currentState) {
            this.state = currentState;//状态的变化
            onStateChanged(currentState);
        }
    }
    public LoadState getState(){
        return state;
    }
    /**
     * The adapter sets itself here when the footer also implements OnItemClickListener, which lets
     * a footer click request another page.
     */
    public void setOnFootClickListener(OnFootClickListener listener) {
        onFootClickListener = listener;
    }
    public OnFootClickListener getOnFootClickListener() {
        return onFootClickListener;
    }
    public void onStateChanged(LoadState currentState){
        setFootByState(currentState);
    }
    /**
     * 根据状态改变foot样式
     * @param state
     */
    protected abstract void setFootByState(LoadState state);
}
