/*
 * Forwards each call from the game's scripts to the MainActivity method of the same name by
 * posting it to the UI thread through the static mMainActivity; hideSplash alone acts on the
 * static MainActivity.mSplashDialog instead. Every method returns as soon as the work is queued,
 * so the script side gets no result and sees no exception from the MainActivity method.
 */
package demo;

/**
 * The calls the game's scripts make into Java. They come on the game's own thread, so each one
 * runs on the UI thread.
 */
public class JSBridge {
    /**
     * Must hold the running activity before the first call, since runOnUiThread dereferences it;
     * while it is null, each call throws NullPointerException on the calling thread.
     */
    public static MainActivity mMainActivity;

    private static void runOnUiThread(Runnable runnable) {
        mMainActivity.runOnUiThread(runnable);
    }

    public static void hideSplash() {
        runOnUiThread(() -> MainActivity.mSplashDialog.dismissSplash());
    }

    public static void ShowRewaed(String GOName, String M, String CbV) {
        runOnUiThread(() -> mMainActivity.ShowRewaed(GOName, M, CbV));
    }

    public static void ShowDelayNative(int seconds) {
        runOnUiThread(() -> mMainActivity.ShowDelayNative(seconds));
    }

    public static void ShowADAD() {
        runOnUiThread(() -> mMainActivity.ShowADAD());
    }

    public static void ShowFloatIcon() {
        runOnUiThread(() -> mMainActivity.ShowFloatIcon());
    }

    public static void MoreGame() {
        runOnUiThread(() -> mMainActivity.MoreGame());
    }

    public static void Policy() {
        runOnUiThread(() -> mMainActivity.Policy());
    }

    public static void UnityExit() {
        runOnUiThread(() -> mMainActivity.UnityExit());
    }

    public static void SetEmail(String GOName, String M, String CbV) {
        runOnUiThread(() -> mMainActivity.SetEmail(GOName, M, CbV));
    }

    public static void SetPolicy(String GOName, String M, String CbV) {
        runOnUiThread(() -> mMainActivity.SetPolicy(GOName, M, CbV));
    }

    public static void SetMoreGame(String GOName, String M, String CbV) {
        runOnUiThread(() -> mMainActivity.SetMoreGame(GOName, M, CbV));
    }
}
