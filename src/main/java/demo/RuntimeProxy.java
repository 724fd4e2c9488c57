/*
 * Keeps the Activity it is built with and declares no methods beyond those IPluginRuntimeProxy
 * provides.
 */
package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * The runtime side that MainActivity hands to the engine in initEngine.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {
    private Activity mActivity;

    public RuntimeProxy(Activity activity) {
        mActivity = activity;
    }
}
