/*
 * Inflates fragment_zixun_service and wires its tv_confirm button to IMPluginManager.startChatting
 * with the fixed id "support_desk". The fragment keeps no state and takes no arguments.
 */
package com.garnevia.kailitour.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnevia.kailitour.R;
import com.yuntongxun.plugin.im.manager.IMPluginManager;

/**
 * 售前咨询 tab of the service page. The host has already started the IM login; the consult button
 * opens a chat with the support desk, like the consult button on an order row.
 */
public class ZiXunServiceFragment extends Fragment {

    public static ZiXunServiceFragment newInstance() {
        return new ZiXunServiceFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here as well would fail.
        View view = inflater.inflate(R.layout.fragment_zixun_service, container, false);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext() gives the host activity only while the fragment is attached, which
                // is when its button can be tapped.
                IMPluginManager.getManager().startChatting(getContext(), "support_desk");
            }
        });
        return view;
    }
}
