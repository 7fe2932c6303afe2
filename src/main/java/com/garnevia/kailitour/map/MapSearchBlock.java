/*
 * Search strip for the map screen. It listens for the keyboard's search action, trims the text in
 * editText and passes it to performSearch. The constructor keeps the MapActivity it was given as
 * the context.
 */
package com.garnevia.kailitour.map;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 地图搜索部分
 */

public class MapSearchBlock extends BaseBlock  implements View.OnClickListener, TextView.OnEditorActionListener {

    EditText editText;

    private View view;
    private MapActivity activity;


    public MapSearchBlock(MapActivity context, ViewGroup parent) {
        super(context, parent);
        activity = context;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup parent) {
        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }


    /**
     * 输入法搜索触发事件
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEARCH is consumed by returning true. Other actions return false, so the
        // editor's default handling still runs.
        switch (actionId){
            case EditorInfo.IME_ACTION_SEARCH:{
                performSearch(editText.getText().toString().trim());
                return true;
            }
            default: return false;
        }
    }


    /**
     * 搜索操作
     */
    private void performSearch(String query){
    }

}
