// Stand-in for the vivo account SDK, not the sign-in service: login signs in a local guest
// account, and the exit dialog is a plain one.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static VivoAccountCallback accountCallback;
    private static String openId;

    public static void login(Activity activity) {
        Log.i(TAG, "login");
        openId = UUID.randomUUID().toString();
        post(() -> {
            if (accountCallback != null) {
                accountCallback.onVivoAccountLogin("游客", openId, UUID.randomUUID().toString());
            }
        });
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /**
     * After any login this stub always reports an unverified account aged 0, unlike the SDK, which
     * returns the account's real-name status.
     */
    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        Log.i(TAG, "getRealNameInfo");
        post(() -> {
            if (openId != null) {
                callback.onGetRealNameInfoSucc(false, 0);
            } else {
                callback.onGetRealNameInfoFailed();
            }
        });
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity).setMessage("退出游戏?")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
