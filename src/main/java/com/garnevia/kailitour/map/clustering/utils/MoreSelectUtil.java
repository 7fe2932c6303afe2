/*
 * Keeps a list of chosen label strings in sync with a group of RadioButtons, allowing several to
 * be checked at once. OnClick adds a label, LastSelectView adopts a saved list and Clear empties
 * it. Each then calls RefreshView, which unchecks every button and checks those whose trimmed text
 * equals a selected label.
 */
package com.garnevia.kailitour.map.clustering.utils;

import android.text.TextUtils;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

public class MoreSelectUtil {

    private List<RadioButton> allViews;

    public List<String> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

    private List<String> selectList;



    private List<String> cheDan = new ArrayList<>();



    public MoreSelectUtil(List<RadioButton> views) {
        allViews = views;
        selectList = new ArrayList<>();
        cheDan.add("烙糕子宴");
        cheDan.add("驴打滚宴");
        cheDan.add("饸饹宴");
        cheDan.add("素食宴");
        cheDan.add("嘎嘎宴");
        cheDan.add("农家饭");
        cheDan.add("春饼宴");

    }
    /**
     * Empty text is ignored. A new label is added to the selection. Tapping the current label only
     * refreshes.
     */
    public void OnClick(String text){

        if (!TextUtils.isEmpty(text)) {
            // A linear contains check keeps duplicates out of the list.
            if (!selectList.contains(text)) {
                selectList.add(text);

            }
            RefreshView(selectList);
        }

    }

    private void RefreshView( List<String> selectList){
        // Unchecking everything first means a button whose label has left the list ends up
        // unchecked.
        for(RadioButton btnView:allViews){
            btnView.setChecked(false);
        }

        for (String temp : selectList) {
            for (RadioButton view : allViews) {
                String text = view.getText().toString().trim();
                // Buttons with blank text never match. Button text is trimmed but the stored
                // labels are not, so a label with surrounding spaces checks nothing.
                if (!TextUtils.isEmpty(text)) {
                    if (text.equals(temp)) {
                        view.setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * Adopts the caller's list itself, so later OnClick and Clear change that list.
     */
    public void LastSelectView(List<String> selectListTag){

        selectList=selectListTag;
        RefreshView(selectList);

    }

    private void removeSelectItem(List<String> cheDan) {
        for (String dd : cheDan) {
            selectList.remove(dd);
        }
    }

    public void Clear() {

        // Because clear empties the list in place, RefreshView leaves every button unchecked.
        selectList.clear();
        RefreshView(selectList);


    }
}
