// Stand-in for the vivo ad SDK's float icon, not the ad service: a small placeholder icon with
// a close button, one per ad.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.AdServer;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Ignores its params, so no position id is requested, unlike the vivo SDK float icon, which loads
 * an ad for the position id given in them.
 */
public class UnifiedVivoFloatIconAd {
    private final Activity activity;
    private final UnifiedVivoFloatIconAdListener listener;
    private boolean loaded;
    private LinearLayout icon;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        AdServer.request(activity, () -> {
            loaded = true;
            listener.onAdReady();
        }, () -> listener.onAdFailed(new VivoAdError(AdServer.NO_NETWORK, AdServer.NO_NETWORK_MSG)));
    }

    public void showAd(Activity activity) {
        if (!loaded) {
            return;
        }
        if (icon == null) {
            icon = new LinearLayout(activity);
            icon.setOrientation(LinearLayout.VERTICAL);
            TextView image = new TextView(activity);
            image.setText("游戏");
            image.setTextColor(Color.WHITE);
            image.setBackgroundColor(Color.rgb(0xc0, 0x30, 0x30));
            image.setGravity(Gravity.CENTER);
            image.setOnClickListener(v -> listener.onAdClick());
            icon.addView(image, new LinearLayout.LayoutParams(150, 150));
            Button close = new Button(activity);
            close.setText("关闭");
            close.setOnClickListener(v -> {
                destroy();
                listener.onAdClose();
            });
            icon.addView(close);
            activity.addContentView(icon, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        AdServer.later(listener::onAdShow);
    }

    public void destroy() {
        loaded = false;
        if (icon != null) {
            ((ViewGroup) icon.getParent()).removeView(icon);
            icon = null;
        }
    }
}
