// Stand-in for the vivo ad SDK's banner, not the ad service: a plain placeholder view.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.AdServer;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * Ignores its params, so no position id is requested, unlike the vivo SDK banner, which loads an
 * ad for the position id given in them.
 */
public class VivoBannerAd {
    private final TextView view;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        view = new TextView(activity);
        view.setText("广告");
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(0xf0, 0xa0, 0x30));
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 30, 0, 30);
        view.setOnClickListener(v -> listener.onAdClick());
        AdServer.request(activity, () -> {
            listener.onAdReady();
            listener.onAdShow();
        }, () -> listener.onAdFailed(new VivoAdError(AdServer.NO_NETWORK, AdServer.NO_NETWORK_MSG)));
    }

    public View getAdView() {
        return view;
    }

    public void destroy() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
