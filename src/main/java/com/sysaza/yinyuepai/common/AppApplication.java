/*
 * Sets up the process at launch and tracks when the app goes to and returns from the background.
 * onCreate runs initLibraries, which sets UI defaults, MMKV, the HTTP stack and a network-loss
 * callback. It then calls either initStartup or SdkInitializer.preInit, depending on a stored
 * SETTING flag. The instance also listens to its own activity lifecycle and keeps the static
 * activityCount: the stop that brings the count to zero stores a timestamp, and the next start
 * from zero reads it to decide whether to reopen SplashActivity. MMKV must be initialized before
 * any of these reads, which is why initLibraries runs first.
 */
package com.sysaza.yinyuepai.common;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.ad.AdManager;
import com.sysaza.yinyuepai.http.model.RequestHandler;
import com.sysaza.yinyuepai.http.model.RequestInterceptor;
import com.sysaza.yinyuepai.http.model.RequestServer;
import com.sysaza.yinyuepai.ui.activity.SplashActivity;
import com.sysaza.yinyuepai.utils.AppUtils;
import com.sysaza.yinyuepai.utils.ChannelUtil;
import com.sysaza.yinyuepai.utils.IntentParam;
import com.sysaza.yinyuepai.utils.SaveUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.OkHttpClient;

import io.reactivex.rxjava3.core.Observable;

import manager.ActivityStack;

import config.AppInitializer;
import config.TitleBarStyle;
import config.ToastInterceptor;
import config.ToastStyle;

import com.hjq.toast.Toaster;

import io.reactivex.rxjava3.schedulers.Schedulers;

import sdk.SdkInitializer;

import trace.TimeTrace;

import log.AppLog;
import network.HttpConfig;

import androidx.core.content.ContextCompat;

import footer.FooterView;

/** 应用入口初始化 */
public final class AppApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Copies the making_animation.gif asset through SaveUtil on an io-scheduler thread and passes
     * the returned string to saveVideoMakingUrl. Any exception goes to saveImageErrorMsg, so a
     * failure is only logged and the cached value stays as it was.
     */
    public static void saveMakingAnimation() {
        Observable.fromCallable(() -> saveAnimationToApp("making_animation.gif"))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(url -> saveVideoMakingUrl(url), throwable -> saveImageErrorMsg(throwable));
    }

    /**
     * Called at the end of initLibraries, so MMKV must already be initialized. It returns early
     * unless StringUtils.isEmpty accepts the cached value; otherwise it saves the animation again.
     */
    public static void resumeVideoMaking() {
        MMKV mmkv = MMKV.mmkvWithID("APP_CACHE");
        // This is the same MMKV id and key that saveVideoMakingUrl writes, so once a save
        // succeeds, later calls stop repeating the copy.
        String videoMakingUrl = mmkv.getString("VIDEO_MAKING_URL", "");
        if (!StringUtils.isEmpty(videoMakingUrl)) return;
        saveMakingAnimation();
    }

    /**
     * Error consumer for saveMakingAnimation; it logs the throwable and does not rethrow.
     */
    public static void saveImageErrorMsg(Throwable throwable) throws Exception {
        AppLog.d("saveImage", "throwable:" + throwable);
    }

    public static void saveVideoMakingUrl(String url) throws Exception {
        // Runs on the io thread that did the copy; resumeVideoMaking reads this key with an empty
        // default.
        MMKV mmkv = MMKV.mmkvWithID("APP_CACHE");
        mmkv.putString("VIDEO_MAKING_URL", url);
    }

    /**
     * Runs inside fromCallable, so it executes off the main thread, and its return value is what
     * gets cached.
     */
    public static String saveAnimationToApp(String assetName) throws Exception {
        SaveUtil saveUtil = SaveUtil.INSTANCE;
        return saveUtil.saveAsset(assetName);
    }

    // 友盟统计
    public static void initUmeng(Application application) {
        // preInit runs for every channel. The full UMConfigure.init runs only when UMUtils reports
        // the channel "DY", and the two branches pass a different first flag to
        // SdkInitializer.init: false for DY, true otherwise.
        UMConfigure.preInit(application,"YOUR_UMENG_APPKEY", ChannelUtil.getChannel());

        if ("DY".equals(UMUtils.getChannel(application))) {
            UMConfigure.init(application,"YOUR_UMENG_APPKEY", ChannelUtil.getChannel(),
                    1, "");
            SdkInitializer.init(application, false, false);
        } else {
            SdkInitializer.init(application, true, false);
        }
    }

    /**
     * Assigned by the constructor, so it holds the application object the framework builds.
     */
    public static AppApplication instance;

    public AppApplication() {
        instance = this;
    }

    public static synchronized AppApplication getInstance(){
        if (instance == null) {
            instance = new AppApplication();
        }
        return instance;
    }

    @Override
    public void onLowMemory() {
        // Passes the low-memory signal on to the object returned by Glide.get for this context.
        super.onLowMemory();
        // 回收内存
        com.bumptech.glide.Glide.get(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        // Forwards each trim level unchanged to Glide so it can release cached memory for that
        // level.
        super.onTrimMemory(level);
        // 回收内存
        com.bumptech.glide.Glide.get(this).onTrimMemory(level);
    }

    /**
     * 初始化不影响 Application 生命周期的原生库。（不放到 attachBaseContext(Context base) 方法里面执行）
     */
    public static void initLibraries(Application application) {
        // 初始化标题栏
        TitleBar.setDefaultStyle(new TitleBarStyle());
        // These creators are static defaults for every SmartRefreshLayout created afterwards, so
        // they must be set before any layout is inflated.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createHeader(application, context, layout));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createFooter(context, layout));
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> configureRefreshLayout(context, layout));
        // 初始化吐司框架
        Toaster.init(application, new ToastStyle());
        // 是否显示调试日志
        Toaster.setDebugMode(false);
        // 设置 Toast 拦截器
        Toaster.setInterceptor(new ToastInterceptor());
        AppInitializer.init(application);
        // 初始化 Activity 栈管理类
        ActivityStack.getInstance().init(application);

        // 初始化 MMKV
        MMKV.initialize(application);

        // 初始化网络请求库
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        // All fields are assigned before install() is called at the end of the setRetryCount(3)
        // chain.
        HttpConfig config = new HttpConfig(okHttpClient);
        config.logEnabled = false;
        // 设置执行请求的服务器
        config.server = new RequestServer();
        // 设置请求处理策略
        config.handler = new RequestHandler(application);
        // 设置请求参数拦截器
        config.interceptor = new RequestInterceptor();
        // 设置请求重试次数
        config.setRetryCount(3).install();

        // Registers one default-network callback for the whole process; when cm is null, no loss
        // toast is ever shown.
        ConnectivityManager cm = ContextCompat.getSystemService(application, ConnectivityManager.class);
        if (cm != null) {
            cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onLost(@NonNull Network network) {
                    // The toast appears only when the ActivityStack top activity is a
                    // LifecycleOwner in the RESUMED state; a null top activity fails the
                    // instanceof check and returns early.
                    Activity topActivity = ActivityStack.getInstance().topActivity;
                    if (!(topActivity instanceof LifecycleOwner)) return;
                    Lifecycle.State currentState = ((LifecycleOwner) topActivity).getLifecycle().getCurrentState();
                    if (currentState != Lifecycle.State.RESUMED) return;
                    Toaster.show(R.string.common_network_error);
                }
            });
        }
        // 缓存中没有制作动画地址时重新保存
        resumeVideoMaking();
    }

    /**
     * Applied to every SmartRefreshLayout: the header and footer move the content, the footer
     * follows when there is no more data, load-more is off while the content doesn't fill the
     * view, and over-scroll drag is off.
     */
    public static void configureRefreshLayout(Context context, RefreshLayout options) {
        options.setEnableHeaderTranslationContent(true)
                .setEnableFooterTranslationContent(true)
                .setEnableFooterFollowWhenNoMoreData(true)
                .setEnableLoadMoreWhenContentNotFull(false)
                .setEnableOverScrollDrag(false);
    }

    /**
     * 用户同意权限后的第三方 SDK 初始化
     */
    public static void initStartup(Application application) {
        // 友盟初始化
        initUmeng(application);

        // Runs after initUmeng, so analytics is configured before the ad SDK is initialized.
        AdManager.INSTANCE.initSdk(application);
    }

    /**
     * Static count of activities that have started but not yet stopped; onActivityStarted raises
     * it and onActivityStopped lowers it, and zero means no activity is visible.
     */
    public static int activityCount = 0;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public static RefreshHeader createHeader(Application application, Context context, RefreshLayout options) {
        // Built with the application context instead of the per-layout context, and given a single
        // color from R.color.c_origin.
        com.scwang.smart.refresh.header.MaterialHeader header = new com.scwang.smart.refresh.header.MaterialHeader(application, null);
        int[] colors = {ContextCompat.getColor(application, R.color.c_origin)};
        header.setColorSchemeColors(colors);
        return header;
    }

    public static RefreshFooter createFooter(Context context, RefreshLayout options) {
        return new FooterView(context, null);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Ensures MMKV is initialized before defaultMMKV is used below.
        MMKV.initialize(this);
        if (activityCount == 0) {
            // 说明应用程序进入了前台
            // 获取当前时间
            long now = System.currentTimeMillis();
            // Stays 0 when the key is missing or the read throws, and 0 skips the splash check, so
            // the first start after install never reopens the splash.
            long time = 0;
            try {
                // 获取进入后台时间
                time = MMKV.defaultMMKV().getLong("time_into_the_background", 0);
            } catch (Exception e) {}
            // 在后台超过 30 秒则重新打开启动页
            if (time != 0 && now - time > 30 * 1000) {
                // Example: backgrounded at 100000 ms and started again at 140000 ms gives 40000 >
                // 30000, so the check runs; a start at 125000 ms gives 25000 and nothing happens.
                ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                try {
                    // 获取栈顶的Activity所对应的类名
                    ComponentName cn;
                    // An empty task list throws IndexOutOfBoundsException, which is caught below,
                    // so activityCount is still raised.
                    cn = activityManager.getRunningTasks(1).get(0).topActivity;
                    String activityName = cn.getClassName();
                    // The relaunch is skipped when SplashActivity is already on top. NEW_TASK is
                    // required because startActivity is called from the application context, and
                    // the extra marks the launch as a return from the background.
                    if (!SplashActivity.class.getName().equals(activityName)) {
                        Intent intent = new Intent(this, SplashActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(IntentParam.isComeFromBackground, true);
                        startActivity(intent);
                    }
                } catch (IndexOutOfBoundsException exception) {
                    exception.printStackTrace();
                }
            }
        }
        // 标记 Activity 数量加 1 个
        activityCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // 标记 Activity 数量减 1 个
        activityCount--;
        // 当应用程序中所有的activity都不在前台则说明app进入了后台
        if (activityCount == 0) {
            // 把当前时间存入 MMKV，作为进入后台的时间
            long now = System.currentTimeMillis();
            // Only the stop that takes the count to zero records a time, and onActivityStarted
            // compares against it when the count next leaves zero.
            MMKV.defaultMMKV().putLong("time_into_the_background", now);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    @TimeTrace("启动耗时")
    public void onCreate() {
        // initLibraries must come before the SETTING read below, because it calls MMKV.initialize.
        super.onCreate();
        // 初始化不影响 Application 生命周期的原生库。（不放到 attachBaseContext(Context base) 方法里面执行）
        initLibraries(this);
        AppUtils.clearTempFilesAsync();
        // 注册 Activity 生命周期监听
        registerActivityLifecycleCallbacks(this);

        // 权限说明页已展示过时才初始化第三方 SDK
        if (MMKV.mmkvWithID("SETTING").getBoolean("SHOW_PERMISSION_PAGE_v2", false))  {
            // SHOW_PERMISSION_PAGE_v2 defaults to false, so a fresh install takes the preInit
            // branch.
            initStartup(this);
        } else {
            SdkInitializer.preInit(this);
        }
        // Set after either branch, so it applies whether or not initStartup ran.
        MobclickAgent.setCatchUncaughtExceptions(true);
    }

}
