/*
 * Drives MainActivity under Robolectric and checks it through what it leaves behind: engine
 * fields, layers added to the content view, log lines, toasts, dialogs and started intents. Each
 * test launches a fresh activity with launch() and then advances the main looper with idle() so
 * that delayed posts run. AdServer answers each ad request 300 ms later, which is why many steps
 * idle 500 ms. Game calls go through game(), which calls JSBridge from its own thread as the
 * scripts do.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.r.k.d.q;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import demo.privacyview.PrivacyPolicyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import layaair.game.Market.GameEngine;
import layaair.game.config.config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * MainActivity and config keep these values in static fields that the tests change, so each
     * test starts from a non-empty TriggerID, which the login test shows switches the login calls
     * on, and from network checking turned on.
     */
    @Before
    public void reset() {
        MainActivity.isShow = false;
        MainActivity.FloatIconShowing = false;
        MainActivity.FloatTime = 0;
        MainActivity.TriggerID = "110007";
        config.GetInstance().m_bCheckNetwork = true;
    }

    private void launch() {
        // setup() takes the activity through create, start and resume until it is visible; calling
        // launch again replaces both fields with a new activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private static void idle(long millis) {
        // Runs the main-looper tasks due within the given time on Robolectric's clock and advances
        // that clock; idle(0) runs only the tasks already due.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Calls as the game's script thread does, then lets the UI thread run. */
    private static void game(Runnable call) throws InterruptedException {
        // join makes sure the JSBridge call has queued its UI-thread runnable before idle(0) runs
        // it; without the join, the runnable might not be queued yet.
        Thread thread = new Thread(call);
        thread.start();
        thread.join();
        idle(0);
    }

    private static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, AdServer.request takes its failure branch with code 402, and
        // isOpenNetwork reports false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static int logged(String tag, String msg) {
        int count = 0;
        // Counts only exact matches of the message under the tag, so a line with extra text is not
        // counted.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                count++;
            }
        }
        return count;
    }

    private GameEngine engine() {
        // Reads MainActivity's private mPlugin field; the tests check its options, threadMode and
        // state fields.
        return ReflectionHelpers.getField(activity, "mPlugin");
    }

    /** The content's layers added with the given gravity. */
    private List<View> layers(int gravity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<View> layers = new ArrayList<>();
        // Index 0 is the engine's view, as the start test asserts, so only views added after it
        // count as layers. Gravity must match exactly: an icon at END | CENTER_VERTICAL is not
        // found under CENTER_VERTICAL alone. Every later child must carry FrameLayout params, or
        // the cast throws.
        for (int i = 1; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (((FrameLayout.LayoutParams) child.getLayoutParams()).gravity == gravity) {
                layers.add(child);
            }
        }
        return layers;
    }

    /**
     * idle(500) passes the 300 ms after which each ad request is answered, so by then the first
     * loads have each logged exactly once.
     */
    @Test
    public void startShowsSplashEngineAndBannerAndLoadsVideos() {
        launch();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertEquals("true", engine().options.get("localize"));
        assertEquals("http://stand.alone.version/index.js", engine().options.get("gameUrl"));
        assertEquals(3, engine().threadMode);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(engine().game_plugin_get_view(), content.getChildAt(0));
        assertEquals(0, q.Control());
        assertEquals(1, layers(Gravity.TOP).size());
        idle(500);
        assertEquals(1, logged("xxx", "onAdLoad"));
        assertEquals(1, logged("xxx", "onAdReady"));
    }

    @Test
    public void secondLaunchIntoTaskFinishesAtOnce() {
        // The task-root flag is set before create, because the check takes effect there; the
        // activity then finishes without building the engine, which leaves mPlugin null.
        controller = Robolectric.buildActivity(MainActivity.class);
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();
        assertTrue(controller.get().isFinishing());
        assertNull(ReflectionHelpers.getField(controller.get(), "mPlugin"));
    }

    @Test
    public void gameHidesSplash() throws Exception {
        launch();
        game(JSBridge::hideSplash);
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void umengStartsAfter20Seconds() {
        UMConfigure.AUTO_ACTIVITY_PAGE_COLLECTION = null;
        launch();
        idle(19000);
        assertNull(UMConfigure.AUTO_ACTIVITY_PAGE_COLLECTION);
        idle(1500);
        assertEquals(MobclickAgent.PageMode.LEGACY_MANUAL, UMConfigure.AUTO_ACTIVITY_PAGE_COLLECTION);
        assertEquals(activity.getString(R.string.UmKey), UMConfigure.sAppkey);
        assertEquals(activity.getString(R.string.Channel), UMConfigure.sChannel);
    }

    @Test
    public void loginLeadsToRealNameCheckUnlessControlled() {
        launch();
        idle(0);
        assertEquals(1, logged("VivoUnionSDK", "login"));
        assertEquals(1, logged("VivoUnionSDK", "getRealNameInfo"));
        ShadowLog.clear();
        MainActivity.TriggerID = "";
        launch();
        idle(0);
        assertTrue(ShadowLog.getLogsForTag("VivoUnionSDK").isEmpty());
    }

    @Test
    public void bannerRenewsEveryMinuteAndLatestIsReleased() {
        launch();
        RelativeLayout banner = layers(Gravity.TOP).get(0).findViewById(R.id.rl_banner_bottom);
        assertEquals(1, banner.getChildCount());
        idle(60500);
        List<View> banners = layers(Gravity.TOP);
        assertEquals(1, banners.size());
        assertEquals(0, banner.getChildCount());
        RelativeLayout latest = banners.get(0).findViewById(R.id.rl_banner_bottom);
        activity.DestoryBannerAD();
        assertEquals(0, latest.getChildCount());
        controller.pause().stop().destroy();
        idle(60500);
        assertEquals(2, logged("xxx", "showBannerAD: "));
    }

    @Test
    public void rewardVideoCallsGameBackAndClearsTarget() throws Exception {
        launch();
        idle(500);
        game(() -> JSBridge.ShowRewaed("Main", "OnReward", "1"));
        assertEquals("Main", MainActivity.GameObjectName);
        idle(500);
        assertEquals(1, logged("ConchJNI", "RunJS: window.AndroidAdTools.videoAdCallBack()"));
        assertNull(MainActivity.GameObjectName);
        assertNull(MainActivity.MethodName);
        assertNull(MainActivity.CallBackValue);
        idle(500);
        assertEquals(2, logged("xxx", "onAdLoad"));
    }

    @Test
    public void videoInterstitialReloadsAfterClose() {
        launch();
        idle(500);
        ReflectionHelpers.callInstanceMethod(activity, "showVideoAd");
        idle(500);
        assertEquals(1, logged("xxx", "onVideoStart"));
        assertEquals(1, logged("xxx", "onAdClose"));
        idle(500);
        assertEquals(2, logged("xxx", "onAdReady"));
    }

    @Test
    public void nativeAdShowsOnceUntilClosed() throws Exception {
        launch();
        game(() -> JSBridge.ShowDelayNative(1));
        idle(800);
        assertTrue(layers(Gravity.CENTER).isEmpty());
        idle(700);
        ViewGroup container = (ViewGroup) layers(Gravity.CENTER).get(0);
        assertTrue(container instanceof LinearLayout);
        VivoNativeExpressView ad = (VivoNativeExpressView) container.getChildAt(0);
        game(() -> JSBridge.ShowDelayNative(0));
        idle(500);
        assertEquals(1, layers(Gravity.CENTER).size());
        idle(2500);
        assertTrue(MainActivity.FloatIconShowing);

        ad.getChildAt(1).performClick();
        idle(0);
        assertEquals(0, container.getChildCount());
        activity.targetTime = Long.MAX_VALUE;
        game(JSBridge::ShowADAD);
        idle(500);
        assertEquals(1, layers(Gravity.CENTER).size());
        activity.targetTime = 0;
        game(JSBridge::ShowADAD);
        idle(500);
        assertEquals(1, layers(Gravity.CENTER).size());
        assertEquals(1, ((ViewGroup) layers(Gravity.CENTER).get(0)).getChildCount());
    }

    @Test
    public void moreGameToastsThenShowsNativeAd() throws Exception {
        launch();
        game(JSBridge::MoreGame);
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        idle(1500);
        assertEquals(1, ((ViewGroup) layers(Gravity.CENTER).get(0)).getChildCount());
    }

    @Test
    public void policyOpensPrivacyPolicy() throws Exception {
        launch();
        game(JSBridge::Policy);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        ViewGroup scroll = (ViewGroup) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy), ((TextView) scroll.getChildAt(0)).getText().toString());
        policy.onBackPressed();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void floatIconShowsFlagsTwoMinutesAndReloadsOnClose() throws Exception {
        launch();
        game(JSBridge::ShowFloatIcon);
        idle(1000);
        assertTrue(MainActivity.FloatIconShowing);
        int icon = Gravity.END | Gravity.CENTER_VERTICAL;
        ((ViewGroup) layers(icon).get(0)).getChildAt(1).performClick();
        assertTrue(layers(icon).isEmpty());
        idle(500);
        assertEquals(1, layers(icon).size());
        idle(120000);
        assertFalse(MainActivity.FloatIconShowing);
    }

    @Test
    public void withoutNetworkLoadsRetry() throws Exception {
        offline();
        launch();
        idle(1000);
        assertTrue(logged("xxx", "onAdFailed: 网络不可用") >= 2);

        MainActivity.FloatIconShowing = true;
        game(() -> JSBridge.ShowDelayNative(0));
        idle(500);
        assertFalse(MainActivity.isShow);

        game(JSBridge::ShowFloatIcon);
        idle(6000);
        assertEquals(0, MainActivity.FloatTime);
        assertEquals(11, ShadowLog.getLogsForTag("xxx").stream().filter(l -> l.msg.startsWith("onAdFailed 广告加载失败")).count());
    }

    @Test
    public void exitDialogConfirmFinishesCancelKeepsGame() throws Exception {
        launch();
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出游戏?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(activity.isFinishing());
        game(JSBridge::UnityExit);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkCheckFollowsConfigAndSettingsDialog() {
        launch();
        assertTrue(activity.isOpenNetwork(activity));
        offline();
        assertFalse(activity.isOpenNetwork(activity));
        config.GetInstance().m_bCheckNetwork = false;
        assertTrue(activity.isOpenNetwork(activity));

        activity.settingNetwork(activity, MainActivity.AR_CHECK_UPDATE);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        activity.settingNetwork(activity, MainActivity.AR_CHECK_UPDATE);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesEngine() {
        launch();
        controller.pause();
        assertEquals("paused", engine().state);
        controller.resume();
        assertEquals("running", engine().state);
        controller.pause().stop().destroy();
        assertEquals("destroyed", engine().state);
    }

    @Test
    public void configCallsLog() throws Exception {
        launch();
        game(() -> {
            JSBridge.SetEmail("Main", "OnEmail", "");
            JSBridge.SetPolicy("Main", "OnPolicy", "");
            JSBridge.SetMoreGame("Main", "OnMoreGame", "");
        });
        assertEquals(1, logged("xxx", "配置客服邮箱"));
        assertEquals(1, logged("xxx", "配置隐私政策"));
        assertEquals(1, logged("xxx", "配置更多精彩"));
    }
}
