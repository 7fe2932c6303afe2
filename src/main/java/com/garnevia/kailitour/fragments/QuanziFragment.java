/*
 * Acts as a hub screen with four tappable entries. Three of them open the travel-notes publishing,
 * Q&A and circle home screens. The fourth opens a strategy detail screen, passing it as JSON the
 * first travel entry that init parsed from the strategy.json asset when the view was created.
 * onClick is wired through ButterKnife and dispatches on the clicked view's id.
 */
package com.garnevia.kailitour.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.HotStrategyListBean;
import com.garnevia.kailitour.quanzi.QuanziHomeActivity;
import com.garnevia.kailitour.quanzi.ShequWendaActivity;
import com.garnevia.kailitour.quanzi.TravelNotesPublishActivity;
import com.garnevia.kailitour.tourIn.TravelStrategyDetail;
import com.garnevia.kailitour.utils.Utils;

import java.io.IOException;

/**
 * 圈子
 */
public class QuanziFragment extends Fragment {
    /**
     * Filled by init from the asset and serialized back to JSON with Gson when llTravel is tapped.
     */
    private HotStrategyListBean.DataBean.TravelBean bean;

    public static QuanziFragment newInstance() {
        QuanziFragment fragment = new QuanziFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quanzi, null);
        ButterKnife.inject(this, view);
        init();
        return view;
    }

    private void init() {
        try {
            // Read synchronously on the calling thread. On an IOException the error is only
            // printed and bean stays null, so Gson turns it into the text "null" for the detail
            // screen.
            String jsonData = Utils.converStraemToString(getActivity().getAssets().open("strategy.json"));
            Gson gson = new Gson();
            HotStrategyListBean response = gson.fromJson(jsonData, HotStrategyListBean.class);
            // Takes the first travel entry, which requires the asset's travel list to contain at
            // least one item.
            bean = response.getData().getTravel().get(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * All four ids share this handler, and the switch below maps each id to the screen it opens.
     */
    @OnClick({R.id.llTravel, R.id.tvQuanzi, R.id.tvWenda, R.id.tvYouji})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvYouji:
                TravelNotesPublishActivity.toMe(getActivity());
                break;
            case R.id.tvWenda:
                ShequWendaActivity.toMe(getActivity());
                break;
            case R.id.tvQuanzi:
                QuanziHomeActivity.toMe(getActivity());
                break;
            case R.id.llTravel:
                TravelStrategyDetail.toTravel(getActivity(), new Gson().toJson(bean));
                break;

        }
    }
}
