// Stand-in for the vivo ad SDK's native template ad, not the ad service.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.AdServer;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Uses only the template width and height from its params, sizing the view it hands back, while
 * the vivo SDK also requests an ad for their position id.
 */
public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        AdServer.request(activity, () -> listener.onAdReady(new VivoNativeExpressView(activity,
                        params.nativeExpressWidth, params.nativeExpressHeight, listener)),
                () -> listener.onAdFailed(new VivoAdError(AdServer.NO_NETWORK, AdServer.NO_NETWORK_MSG)));
    }
}
