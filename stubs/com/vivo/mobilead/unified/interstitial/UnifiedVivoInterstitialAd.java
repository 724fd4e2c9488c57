// Stand-in for the vivo ad SDK's image and video interstitials, not the ad service: a shown ad
// reports its show and close and plays nothing.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.AdServer;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Ignores its params, so no position id is requested, unlike the vivo SDK interstitial, which
 * loads an ad for the position id given in them.
 */
public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;
    private boolean loaded;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        AdServer.request(activity, () -> {
            loaded = true;
            listener.onAdReady();
        }, () -> listener.onAdFailed(new VivoAdError(AdServer.NO_NETWORK, AdServer.NO_NETWORK_MSG)));
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        show(false);
    }

    public void showVideoAd(Activity activity) {
        show(true);
    }

    private void show(boolean video) {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdServer.later(() -> {
            listener.onAdShow();
            if (video && mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoCompletion();
            }
            listener.onAdClose();
        });
    }
}
