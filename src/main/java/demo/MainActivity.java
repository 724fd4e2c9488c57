/*
 * Hosts the game engine's view in a fullscreen activity and layers account login, analytics and
 * several kinds of ads on top of it. onCreate shows a splash dialog, builds the engine view,
 * defers analytics setup by 20 seconds, then starts login, a banner that is rebuilt every minute,
 * and preloads of the rewarded video and the video interstitial. Ad state is shared through static
 * fields that the listener objects also read: isShow keeps a single native template ad in flight
 * until it fails or closes, and GameObjectName, MethodName and CallBackValue hold a reward request
 * until the video completes. Rewards go back to the script layer through ConchJNI.RunJS. Lifecycle
 * events reach the engine only once initEngine has set isLoad.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.r.k.d.q;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import demo.privacyview.PrivacyPolicyActivity;

import java.text.DecimalFormat;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import layaair.game.config.config;

public class MainActivity extends Activity {
    /**
     * ShowRewaed fills these, and ResetCallBackInfo clears them after a completed rewarded video.
     * They are handed to RewardCallback, which does not put them into the script call.
     */
    public static String GameObjectName, MethodName, CallBackValue;
    /**
     * Counts float icon load failures. onAdFailed reloads after failures 1 through 10. On the 11th
     * failure the count exceeds FloatReCallTime, so it resets to 0 and stops. With FloatReCallTime
     * at 10, that gives ten retries after the first failed load.
     */
    public static int FloatTime = 0;
    public static int FloatReCallTime = 10;

    public static boolean ShowMoreGame = false;
    public static final String EmailNum = "1234567890";

    /**
     * It is static so the float icon listener can show or reload it. LoadVivoFloaticonAD destroys
     * the previous instance before replacing it.
     */
    public static UnifiedVivoFloatIconAd unifiedVivoFloaticonAd = null;
    /**
     * mRlBannerBottom is the container inside the most recently inflated banner layer.
     * mBottomVivoBannerAd is the ad that DestoryBannerAD destroys before the next one is built.
     */
    private static RelativeLayout mRlBannerBottom;
    private static VivoBannerAd mBottomVivoBannerAd;
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private VivoVideoAd vivoVideoAd;
    private VideoAdParams adParams;
    private AdParams videoAdParams;
    private AdParams imageAdParams;
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    /**
     * Assigned in onCreate right after initEngine. Most methods and posted runnables use it as
     * their Context and Activity, so they depend on onCreate having reached that point.
     */
    public static MainActivity act;
    /**
     * Set only at the end of initEngine. Because onCreate returns early when the activity is not
     * the task root, the lifecycle overrides check this flag before calling the engine.
     */
    boolean isLoad = false;
    boolean isExit = false;
    String TAG = "xxx";
    private FrameLayout.LayoutParams nativeLayoutParams;
    /**
     * Follows the native template video's play and pause events reported by naMediaListener.
     */
    public static boolean isPlaying = false;
    private VivoNativeExpressView nativeExpressView;
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private LinearLayout ll_native;
    /**
     * The banner layer currently attached to the content. It is static so that the next
     * ShowBannerAD call can detach it from its parent.
     */
    private static RelativeLayout view;
    /**
     * Set true when a float icon is shown and cleared 120 000 ms (2 * 60 * 1000) later. ShowNative
     * starts a new float icon load only while this is false.
     */
    public static boolean FloatIconShowing = false;

    /**
     * ShowDelayNative sets this before loading, and the native listener clears it in onAdFailed
     * and onAdClose. Any further delayed calls in between do nothing.
     */
    public static boolean isShow = false; //屏蔽频繁调用原生

    /**
     * Both IDs are passed with the activity to q.t in onCreate.
     */
    public static String TriggerID = "110007";
    public static String ChannelID = "2027";

    private long nativeTime = 0;
    /**
     * A dedicated handler, so onDestroy can drop the repeating banner refresh with
     * removeCallbacksAndMessages(null) without touching runnables posted on other handlers.
     */
    private Handler bannerHandler = new Handler();

    public static boolean LunBo = false;
    public static boolean isShowAD = true;

    public static SplashDialog mSplashDialog;
    public static final int AR_CHECK_UPDATE = 1;

    public static boolean ShowEmail = true;
    public static boolean ShowPolicy = true;
    public static boolean ShowFloat = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When this instance is launched on top of an existing task, it closes before creating a
        // second engine. Returning here also leaves isLoad false.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // requestFeature has to run before any content view is set, which is why it comes before
        // initEngine calls setContentView.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // JSBridge receives the reference before the engine starts, so script calls made during
        // engine startup can reach this activity.
        JSBridge.mMainActivity = this;

        // The splash is shown before initEngine so that it covers the engine view while the engine
        // loads.
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();
        initEngine();
        act = this;

        (new Handler()).postDelayed(new Runnable() {
            public void run() {
                UMConfigure.init(act, getString(R.string.UmKey), getString(R.string.Channel), UMConfigure.DEVICE_TYPE_PHONE, null);
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
                UMConfigure.setProcessEvent(true);
            }
        }, 20000);
        q.t(act, act, TriggerID, ChannelID);

        // Account login starts only when q.Control() returns 0.
        if (q.Control() == 0) {
            VIVO_Login();
        }

        if (getString(R.string.BANNER_POS_ID) != null) {
            // Shows one banner right away, and the repeating runnable replaces it every 60 seconds
            // after that.
            ShowBannerAD();
            ShowBannerADEveryMinute();
        }

        //请求视频广告
        if (getString(R.string.REWARD_VIDEO_POS_ID) != null) {
            loadAd();
        }

        //请求插屏广告
        if (getString(R.string.INTERSTITIAL_VIDEO_POS_ID) != null) {
            loadVideoAd();
        }



    }

    /**
     * 配置客服邮箱
     */
    public void SetEmail(String GOName, String M, String CbV) {
        Log.e(TAG, "配置客服邮箱");
    }

    /**
     * 配置隐私政策
     */
    public void SetPolicy(String GOName, String M, String CbV) {
        Log.e(TAG, "配置隐私政策");
    }

    /**
     * 配置更多精彩
     */
    public void SetMoreGame(String GOName, String M, String CbV) {
        Log.e(TAG, "配置更多精彩");
    }

    /**
     * 打开隐私政策
     */
    public void Policy() {
        Log.e(TAG, "打开隐私政策");
        // Opens PrivacyPolicyActivity on top of the game. This activity stays on the back stack
        // beneath it.
        startActivity(new Intent(act, PrivacyPolicyActivity.class));
    }

    /**
     * 打开更多精彩
     */
    public void MoreGame() {
        Log.e(TAG, "打开更多精彩");
        Toast.makeText(act, "暂未开放", Toast.LENGTH_LONG).show();

        // After the toast, it schedules the native template ad 1 second later through the int
        // overload, so the isShow guard applies.
        ShowDelayNative(1);
    }

    public void UnityExit() {
        Log.e(TAG, "退出游戏");
        // Exit is handed to the union SDK's confirmation dialog. The activity finishes only on
        // confirm, and cancelling leaves the game running. The back key also routes here.
        VivoUnionSDK.exit(act, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                finish();
            }

            @Override
            public void onExitCancel() {

            }
        });
    }

    public void VIVO_Login() {
        // Login is requested first, and the callback is registered afterwards. A successful login
        // goes on to the real-name query, while logout and cancel do nothing.
        VivoUnionSDK.login(act);
        VivoUnionSDK.registerAccountCallback(act, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String s, String s1, String s2) {
                VIVO_Realname();
            }

            @Override
            public void onVivoAccountLogout(int i) {

            }

            @Override
            public void onVivoAccountLoginCancel() {
            }
        });
    }

    //检测实名制
    public void VIVO_Realname() {
        // Neither callback acts on its result, so the real-name query does not affect play.
        VivoUnionSDK.getRealNameInfo(act, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean b, int i) {

            }

            @Override
            public void onGetRealNameInfoFailed() {
            }
        });
    }


    public void showTip(String string) {
        // Only logs. Every ad listener below routes its events through here so they appear under
        // TAG.
        Log.e(TAG, "BBBBBBBBBBBBTTTTTTTTTTTT" + string);
    }

    public void RewardCallback(String GOName, String M, String VU) {
        Log.e(TAG, "回调给予奖励");
        // Calls the script function window.AndroidAdTools.videoAdCallBack() with no arguments,
        // whatever values were passed in.
        ConchJNI.RunJS("window.AndroidAdTools.videoAdCallBack()");
    }

    private void ShowBanner1() {
        // Runs on the UI thread because it detaches and attaches views. It destroys the old banner
        // ad before building the new layer.
        act.runOnUiThread(new Runnable() {
            public void run() {
                DestoryBannerAD();
                ShowBannerAD();
            }
        });
    }

    public void ShowFloatIcon() {
        // Showing is requested right after loadAd is issued. The listener's onAdReady also calls
        // showAd once loading completes.
        LoadVivoFloaticonAD();
        ShowVivoFloaticonAD();
    }

    private void ShowNative() {
        act.runOnUiThread(new Runnable() {
            public void run() {
                // Building and attaching the native container must happen on the UI thread, so the
                // load is posted there.
                loadNativeExpress();
            }
        });

        // Two seconds after the native ad, it also loads a float icon, but only if float ads are
        // enabled and none is marked as showing. The float icon then shows itself from onAdReady.
        if (ShowFloat && !FloatIconShowing && getString(R.string.FloatIcon_ID) != null) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    act.runOnUiThread(new Runnable() {
                        public void run() {
                            LoadVivoFloaticonAD();
                        }
                    });
                }
            }, 2 * 1000);
        }
    }

    public void ShowDelayNative(int seconds) {
        Log.e(TAG, "ShowDelayNative: " + seconds);
        // Waits seconds * 1000 ms, then shows the native ad on the UI thread only if isShow is
        // false. For example, ShowADAD's ShowDelayNative(0) posts with no delay, but it is still
        // skipped while an earlier native ad is pending or visible.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                act.runOnUiThread(new Runnable() {
                    public void run() {
                        if (!isShow) {
                            isShow = true;
                            ShowNative();
                            Log.e(TAG, "ShowYS: ");
                        }
                    }
                });
            }
        }, seconds * 1000);
    }

    private void ShowDelayNative1(int seconds) {
        // Uses the same isShow guard as the int overload, and also rebuilds the banner alongside
        // the native ad.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                act.runOnUiThread(new Runnable() {
                    public void run() {
                        if (!isShow) {
                            isShow = true;
                            ShowNative();
                            ShowBanner1();
                            Log.e(TAG, "ShowYS: ");
                        }
                    }
                });
            }
        }, seconds * 1000);
    }

    private void ShowDelayNative(float seconds) {
        // Unlike the int overload, there is no isShow check. Fractional seconds are truncated to
        // milliseconds: 1.5f becomes 1500 ms. Integer arguments such as ShowDelayNative(1) resolve
        // to the int overload, not this one.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                act.runOnUiThread(new Runnable() {
                    public void run() {
                        ShowNative();
                    }
                });
            }
        }, (int) (seconds * 1000));
    }

    //显示激励视频
    public void ShowRewaed(String go, String m, String cv) {
        // The callback info is stored first, so a completion from the ad shown here can report it.
        // loadAd assigns vivoVideoAd, so the else branch only starts a load, and nothing is shown
        // until a later call.
        GameObjectName = go;
        MethodName = m;
        CallBackValue = cv;
        if (vivoVideoAd != null) {
            vivoVideoAd.showAd(act);
        } else {
            loadAd();
        }
    }

    private void ResetCallBackInfo() {
        // Runs after the reward is delivered, so values from one request do not carry over to the
        // next video.
        GameObjectName = null;
        MethodName = null;
        CallBackValue = null;
    }

    /**
     * Reposts itself after every run, so a banner is requested every 60 000 ms (1 * 60 * 1000).
     * onDestroy removes the callback.
     */
    public void ShowBannerADEveryMinute() {
        // The delay is measured from each post, so the first refresh happens one minute after
        // onCreate rather than immediately.
        bannerHandler.postDelayed(new Runnable() {
            public void run() {
                Log.e(TAG, "ShowBannerADEveryMinute");
                act.runOnUiThread(new Runnable() {
                    public void run() {
                        ShowBanner1();
                        ShowBannerADEveryMinute();
                    }
                });
            }
        }, 1 * 60 * 1000);
    }

    //显示banner广告
    public void ShowBannerAD() {

        Log.e(TAG, "showBannerAD: ");
        // Every call replaces the previous layer with a freshly inflated layout.
        if (view != null) ((ViewGroup) view.getParent()).removeView(view);
        // The layout is inflated without a parent, so its placement comes entirely from the params
        // given to addContentView below.
        view = (RelativeLayout) LayoutInflater.from(act).inflate(R.layout.activity_banner_bottom, null);
        mRlBannerBottom = view.findViewById(R.id.rl_banner_bottom);

        // Built from getBuilder's position ID and 15-second rotation. The listener only logs, so a
        // failed banner leaves an empty layer in place.
        VivoBannerAd vivoBannerAd = new VivoBannerAd(act, getBuilder().build(), new IAdListener() {
            @Override
            public void onAdReady() {
                Log.e(TAG, "onAdReady: banner");
            }

            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow: banner");
            }

            @Override
            public void onAdClick() {
                Log.e(TAG, "onAdClick");
            }

            @Override
            public void onAdFailed(com.vivo.mobilead.model.VivoAdError wrapperAdError) {
                Log.e(TAG, "onAdFailed: banner code=" + wrapperAdError.getErrorCode() + " msg:" + wrapperAdError.getErrorMsg());
            }

            @Override
            public void onAdClosed() {
                Log.e(TAG, "onAdClosed");
            }
        });
        mBottomVivoBannerAd = vivoBannerAd;
        View vivoAdView = vivoBannerAd.getAdView();
        // When the SDK returns no view, the empty layer is still added, and the next refresh
        // removes it.
        if (vivoAdView != null) {
            mRlBannerBottom.addView(vivoAdView);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Pinned to the top edge of the content, stacked over the engine view.
        layoutParams.gravity = Gravity.TOP;
        act.addContentView(view, layoutParams);
    }

    //销毁banner广告
    public void DestoryBannerAD() {
        // Only the ad is destroyed here. The layer view stays attached until the next ShowBannerAD
        // detaches it, and the reference is not cleared.
        if (mBottomVivoBannerAd != null) {
            mBottomVivoBannerAd.destroy();
        }
    }

    private BannerAdParams.Builder getBuilder() {
        BannerAdParams.Builder builder = new BannerAdParams.Builder(getString(R.string.BANNER_POS_ID));
        // The SDK rotates banner content every 15 seconds, in addition to the full rebuild that
        // happens every minute.
        builder.setRefreshIntervalSeconds(15);

        return builder;
    }

    //原生模板广告监听回调
    private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {
        // Attached to each ready native view so that video play and pause update isPlaying. A
        // video error only shows a toast.
        private MediaListener naMediaListener = new MediaListener() {
            @Override
            public void onVideoStart() {
                Log.i(TAG, "onVideoStart................");
            }

            @Override
            public void onVideoPause() {
                Log.e(TAG, "onVideoPause................");
                isPlaying = false;
            }

            @Override
            public void onVideoPlay() {
                Log.e(TAG, "onVideoPlay................");
                isPlaying = true;
            }

            @Override
            public void onVideoError(VivoAdError adError) {
                Log.e(TAG, "onVideoError:" + adError.getCode() + "  " + adError.toString());
                Toast.makeText(getApplicationContext(), "视频加载失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onVideoCompletion() {
                Log.e(TAG, "onVideoCompletion................");
            }

            @Override
            public void onVideoCached() {
                Log.e(TAG, "onVideoCached................");
            }
        };

        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            Log.e("原生模板广告", "onAdReady................");

            // Replaces whatever the current container holds. ll_native always points at the
            // container created by the most recent loadNativeExpress.
            if (adView != null) {
                nativeExpressView = adView;
                nativeExpressView.setMediaListener(naMediaListener);
                ll_native.removeAllViews();
                ll_native.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
        }

        @Override
        public void onAdFailed(VivoAdError adError) {
            Log.e("原生模板广告", "onAdFailed................" + adError);
            // Releases the guard so the next ShowDelayNative call can try again.
            isShow = false;
        }

        @Override
        public void onAdClick(VivoNativeExpressView adView) {
            Log.e("原生模板广告", "onAdClick................");
        }

        @Override
        public void onAdShow(VivoNativeExpressView adView) {
            Log.e("原生模板广告", "onAdShow................");
        }

        @Override
        public void onAdClose(VivoNativeExpressView adView) {
            Log.e("原生模板广告", "onAdClose................");
            // Empties the container but leaves it attached. The next load detaches it, and
            // clearing isShow allows that load.
            ll_native.removeAllViews();

            isShow = false;
        }
    };


    //用于初始化FloaticonAd广告
    public void LoadVivoFloaticonAD() {
        showTip("加载Float");
        // Destroys the previous instance first, so only one float ad is live at a time. The
        // listener shows the new one from onAdReady.
        DestoryVivoFloaticonAD();
        AdParams adParams = new AdParams.Builder(getString(R.string.FloatIcon_ID)).build();
        unifiedVivoFloaticonAd = new UnifiedVivoFloatIconAd(this, adParams, floaticonListener);
        unifiedVivoFloaticonAd.loadAd();
    }

    //用于显示FloaticonAd广告
    public void ShowVivoFloaticonAD() {
        if (unifiedVivoFloaticonAd != null) {
            unifiedVivoFloaticonAd.showAd(act);
        }
    }

    //用于销毁FloaticonAd广告
    public void DestoryVivoFloaticonAD() {
        if (unifiedVivoFloaticonAd != null) {
            unifiedVivoFloaticonAd.destroy();
        }
    }

    //FloaticonAd广告监听回调
    private UnifiedVivoFloatIconAdListener floaticonListener = new UnifiedVivoFloatIconAdListener() {
        @Override
        public void onAdShow() {
            //广告展示
            Log.e(TAG, "Float 广告曝光");
            // Marks the icon as showing for 120 000 ms. During that time, ShowNative does not
            // request another float icon.
            FloatIconShowing = true;

            (new Handler()).postDelayed(new Runnable() {
                public void run() {
                    FloatIconShowing = false;
                }
            }, 2 * 60 * 1000);
        }

        @Override
        public void onAdReady() {
            //广告加载成功
            Log.e(TAG, "onAdReady 广告加载成功");
            if (unifiedVivoFloaticonAd != null) {
                unifiedVivoFloaticonAd.showAd(act);
            }
        }

        @Override
        public void onAdFailed(VivoAdError adError) {
            //广告加载失败
            Log.e(TAG, "onAdFailed 广告加载失败:" + adError.toString());
            // Each failure increments the counter and reloads, until the 11th consecutive failure
            // resets it to 0 and stops retrying.
            FloatTime++;
            if (FloatTime > FloatReCallTime) {
                FloatTime = 0;
                return;
            }
            LoadVivoFloaticonAD();
        }

        @Override
        public void onAdClick() {
            //广告被点击
            Log.e(TAG, "onAdClick 广告被点击");
            // Clicking and closing both reload the same instance, whose onAdReady shows the icon
            // again.
            unifiedVivoFloaticonAd.loadAd();
        }

        @Override
        public void onAdClose() {
            //广告被关闭
            Log.e(TAG, "onAdClose 广告被关闭");
            unifiedVivoFloaticonAd.loadAd();
        }
    };

    //加载原生模板广告
    public void loadNativeExpress() {
        AdParams.Builder b = new AdParams.Builder(getString(R.string.NATIVE_POS_ID));
        // Computes the size as 160 dp converted to pixels. 0.2 is added, and the "0" pattern
        // rounds the result to a whole number. Density 3.0 gives 480.2, formatted as "480", and
        // density 1.5 gives 240. The same value is used for both width and height, so the ad is
        // square.
        float scale = act.getResources().getDisplayMetrics().density;
        DecimalFormat format = new DecimalFormat("0");
        int result = Integer.parseInt(format.format(160 * scale + 0.2f));
        b.setNativeExpressWidth(result);
        b.setNativeExpressHegiht(result);
        nativeExpressAd = new UnifiedVivoNativeExpressAd(MainActivity.this, b.build(), expressListener);

        // Each load replaces the previous container; the listener clears the current one.
        if (ll_native != null) ((ViewGroup) ll_native.getParent()).removeView(ll_native);
        // Inflated without a parent. The layout params below center it over the engine view, 30 px
        // below the top.
        ll_native = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_native, null);
        nativeLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        nativeLayoutParams.gravity = Gravity.CENTER;
        nativeLayoutParams.topMargin = 30;
        act.addContentView(ll_native, nativeLayoutParams);

        // The load is issued only after the container is attached, so onAdReady can add the ad
        // view at once.
        nativeExpressAd.loadAd();
    }

    //初始化插屏广告广告位参数
    protected void initAdParams() {
        //视频插屏广告
        String posId_video = getString(R.string.INTERSTITIAL_VIDEO_POS_ID);

        //插屏广告
        String posId = getString(R.string.INTERSTITIAL_POS_ID);
        // Each call rebuilds both the video and the image interstitial params with identical
        // back-URL info, whichever of the two is about to load.
        AdParams.Builder builder = new AdParams.Builder(posId_video);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        videoAdParams = builder.build();
        AdParams.Builder builder2 = new AdParams.Builder(posId);
        builder2.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        imageAdParams = builder2.build();
    }

    //加载图片插屏广告
    private void loadImgAd() {
        initAdParams();
        // The image and video interstitials share vivoInterstitialAd, so whichever loaded last is
        // the one the show methods use.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(act, imageAdParams, interstitialAdListener);
        vivoInterstitialAd.loadAd();
    }

    //加载视频插屏广告
    private void loadVideoAd() {
        initAdParams();
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(act, videoAdParams, interstitialAdListener);
        // The media listener is set before loading, so video events from this ad reach showTip.
        vivoInterstitialAd.setMediaListener(mediaListener);
        //加载广告
        vivoInterstitialAd.loadVideoAd();
    }

    //显示图片插屏广告
    private void showImgAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showAd();
        }
    }

    //显示视频插屏广告
    private void showVideoAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showVideoAd(act);
        }
    }

    //视频监听回调
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
            showTip("onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
            showTip("onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
            showTip("onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError adError) {
            Log.d(TAG, "onVideoError: " + adError.toString());
            showTip("onVideoError: " + adError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
            showTip("onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
            showTip("onVideoCached");
        }
    };

    //插屏广告监听回调
    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            // 广告物料准备完成
            Log.d(TAG, "onAdReady");
            showTip("onAdReady");

        }

        @Override
        public void onAdFailed(VivoAdError adError) {
            //广告请求失败
            Log.d(TAG, "onAdFailed: " + adError.toString());
            showTip("onAdFailed" + adError.toString());
        }

        @Override
        public void onAdClick() {
            //广告被点击
            Log.d(TAG, "onAdClick");
            showTip("onAdClick");
        }

        @Override
        public void onAdShow() {
            // 广告曝光
            Log.d(TAG, "onAdShow");
            showTip("onAdShow");
        }

        @Override
        public void onAdClose() {
            //广告被关闭
            Log.d(TAG, "onAdClose");
            showTip("onAdClose");
            // Every close reloads the video interstitial, even if the closed ad was an image one,
            // so another is ready for the next show.
            loadVideoAd();
        }
    };

    //初始化激励视频广告广告位参数
    protected void initVideoAdParams() {
        String posId_video = getString(R.string.REWARD_VIDEO_POS_ID);
        // Called by loadAd on every load, so the position ID is reread from resources each time.
        adParams = new VideoAdParams.Builder(posId_video).build();

    }

    //加载激励视频广告
    protected void loadAd() {
        initVideoAdParams();
        // Each call replaces vivoVideoAd with a new instance. It runs at startup, on load failure,
        // on completion and on close.
        vivoVideoAd = new VivoVideoAd(this, adParams, videoAdListener);
        vivoVideoAd.loadAd();
    }

    //播放激励视频广告
    protected void showAd() {
        if (vivoVideoAd != null) {
            vivoVideoAd.showAd(this);
        }
    }

    //视频广告监听回调
    private VideoAdListener videoAdListener = new VideoAdListener() {
        @Override
        public void onAdLoad() {
            //加载成功
            Log.d(TAG, "onAdLoad");
            showTip("onAdLoad");

        }

        @Override
        public void onAdFailed(String msg) {
            //广告加载失败
            Log.d(TAG, "onAdFailed: " + msg);
            showTip("onAdFailed: " + msg);
            // Reloads at once after every load failure.
            loadAd();
        }

        @Override
        public void onRewardVerify() {
            Log.d(TAG, "onRewardVerify");
            showTip("onRewardVerify");

        }

        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
            showTip("onVideoStart");
        }

        @Override
        public void onFrequency() {
            Log.d(TAG, "onFrequency");
            showTip("onFrequency");
            // 请求太频繁了
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
            showTip("onVideoCompletion");

            // Preloads the next video first, then delivers the reward, then clears the stored
            // request. The clear must come after RewardCallback or the call would receive nulls.
            loadAd();

            RewardCallback(GameObjectName, MethodName, CallBackValue);
            ResetCallBackInfo();
        }

        @Override
        public void onVideoClose(int playTime) {
            Log.d(TAG, "onVideoClose");
            showTip("onVideoClose");
            // Closing also reloads, whether or not the video completed.
            loadAd();
        }

        @Override
        public void onVideoCloseAfterComplete() {
            Log.d(TAG, "onVideoCloseAfterComplete");
            showTip("onVideoCloseAfterComplete");
        }

        @Override
        public void onVideoError(String msg) {
            Log.d(TAG, "onVideoError");
            showTip("onVideoError");
            // 播放视频异常
        }

        @Override
        public void onNetError(String msg) {
            Log.d(TAG, "onNetError");
            showTip("onNetError");
            // 网络异常
        }

        @Override
        public void onRequestLimit() {
            Log.d(TAG, "onRequestLimit");
            showTip("onRequestLimit");
            // 请求达到上限
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
            showTip("onVideoCached");
            // 视频缓存成功
        }
    };

    //初始化游戏引擎
    public void initEngine() {
        // The runtime proxy and the options must be set before game_plugin_init. The engine's view
        // exists only after init, and setContentView installs it as the base layer that the ad
        // layers are added over.
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(3);
        setContentView(mPlugin.game_plugin_get_view());
        // Set last, so the lifecycle forwards only reach an engine that has finished initialising.
        isLoad = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }

    public boolean isOpenNetwork(Context context) {
        // When the engine config turns network checking off, this reports connected without
        // querying the system.
        if (!config.GetInstance().m_bCheckNetwork) {
            return true;
        }

        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Reports offline when there is no active network, or when the active network is not
        // available or not connected.
        if (connManager.getActiveNetworkInfo() == null || !connManager.getActiveNetworkInfo().isAvailable() || !connManager.getActiveNetworkInfo().isConnected()) {
            return false;
        }

        return true;
    }

    public void settingNetwork(final Context context, final int requestCode) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent;
                    // Parses the SDK level string. Above GINGERBREAD_MR1 (API 10), it opens the
                    // wireless settings action. Otherwise it targets the settings app's
                    // WirelessSettings component directly.
                    if (Integer.valueOf(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                        intent.setComponent(comp);
                        intent.setAction(Intent.ACTION_VIEW);
                    }
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } catch (Exception e) {
                    // If starting settings fails, the error is only printed and the dialog closes.
                    e.printStackTrace();
                }
            }
        });

        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining cancels the dialog and finishes the activity that was passed in.
                dialog.cancel();
                ((Activity) context).finish();
            }
        });

        AlertDialog alert = builder.create();
        // Touches outside the dialog do not dismiss it, so the user must choose one of the two
        // buttons.
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Skipped when onCreate ended early, because no engine exists then.
        if (isLoad) mPlugin.game_plugin_onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad) mPlugin.game_plugin_onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isLoad) mPlugin.game_plugin_onDestory();
        // Stops the repeating banner refresh so it does not keep posting after the activity is
        // gone.
        bannerHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is consumed and opens the SDK exit confirmation instead of closing the
            // activity directly.
            case KeyEvent.KEYCODE_BACK:
                UnityExit();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void ShowADAD() {
        // Native ads are requested only once the current time reaches targetTime, and then
        // immediately, subject to the isShow guard.
        if (getAdShow()) {
            ShowDelayNative(0);
        }
    }


    long targetTime = 1682416800000L;

    public boolean getAdShow() {
        // Compares the device wall clock in epoch milliseconds, so changing the system time
        // changes the result.
        return System.currentTimeMillis() >= targetTime;
    }

}
