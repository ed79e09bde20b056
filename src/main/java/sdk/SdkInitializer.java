/*
 * Two-stage third-party setup. preInit registers only the analytics key and channel. init later
 * finishes analytics setup when asked and creates the WeChat API helper.
 */
package sdk;

import android.app.Application;

import com.sysaza.yinyuepai.utils.ChannelUtil;
import com.sysaza.yinyuepai.utils.WxApiUtil;
import com.umeng.commonsdk.UMConfigure;

/**
 * 第三方 SDK 初始化（友盟统计、微信）。用户同意隐私政策前只做预初始化。
 */
public final class SdkInitializer {

    private static final String UMENG_APP_KEY = "YOUR_UMENG_APPKEY";
    /** 友盟：设备类型为手机 */
    private static final int DEVICE_TYPE_PHONE = 1;

    private SdkInitializer() {
    }

    /**
     * 预初始化：只登记 appKey 和渠道，不采集数据
     */
    public static void preInit(Application application) {
        // Uses the same key and channel as init, so both stages report under one identity.
        UMConfigure.preInit(application, UMENG_APP_KEY, ChannelUtil.getChannel());
    }

    /**
     * 正式初始化
     *
     * @param initUmeng  是否在这里完成友盟正式初始化（调用方已初始化时为 false）
     * @param logEnabled 是否输出 SDK 调试日志（这里不用）
     */
    public static void init(Application application, boolean initUmeng, boolean logEnabled) {
        if (initUmeng) {
            // The last argument is the push secret, left empty here; the device type marks a
            // phone.
            UMConfigure.init(application, UMENG_APP_KEY, ChannelUtil.getChannel(), DEVICE_TYPE_PHONE, "");
        }
        // 注册微信（分享、登录、客服）
        WxApiUtil.getInstance();
    }
}
