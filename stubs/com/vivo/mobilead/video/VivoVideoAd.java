// Stand-in for the vivo ad SDK's reward video, not the ad service: a shown ad plays at once
// to its end.
package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.AdServer;

public class VivoVideoAd {
    private final Activity activity;
    private final VideoAdListener listener;
    private boolean loaded;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        AdServer.request(activity, () -> {
            loaded = true;
            listener.onAdLoad();
        }, () -> listener.onAdFailed(AdServer.NO_NETWORK_MSG));
    }

    /**
     * The activity argument is ignored, since nothing is displayed; the SDK shows the video in it.
     */
    public void showAd(Activity activity) {
        if (!loaded) {
            AdServer.later(() -> listener.onVideoError("广告未加载"));
            return;
        }
        loaded = false;
        AdServer.later(() -> {
            listener.onVideoStart();
            listener.onVideoCompletion();
            listener.onVideoCloseAfterComplete();
        });
    }
}
