// Stand-in for the Baidu navigation SDK's com.baidu.navisdk.adapter.BNOuterTTSPlayerCallback (an
// app-supplied voice player).
package com.baidu.navisdk.adapter;

public interface BNOuterTTSPlayerCallback {
    int getTTSState();

    int playTTSText(String speech, int preempt);

    void phoneCalling();

    void phoneHangUp();

    void initTTSPlayer();

    void releaseTTSPlayer();

    void stopTTS();

    void resumeTTS();

    void pauseTTS();
}
