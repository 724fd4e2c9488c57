// Stand-in for the trigger SDK (short name com.r.k.d.q): it registers the trigger and channel ids.
package com.r.k.d;

import android.app.Activity;
import android.text.TextUtils;

public class q {
    private static String triggerId, channelId;

    public static void t(Activity activity, Activity context, String trigger, String channel) {
        triggerId = trigger;
        channelId = channel;
    }

    /** 0 (no control) once a trigger id and a channel id are registered, else 1. */
    public static int Control() {
        return TextUtils.isEmpty(triggerId) || TextUtils.isEmpty(channelId) ? 1 : 0;
    }
}
