// Stand-in for the vivo ad SDK's reward video listener.
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad();

    void onAdFailed(String msg);

    void onRewardVerify();

    void onVideoStart();

    void onFrequency();

    void onVideoCompletion();

    void onVideoClose(int playTime);

    void onVideoCloseAfterComplete();

    void onVideoError(String msg);

    void onNetError(String msg);

    void onRequestLimit();

    void onVideoCached();
}
