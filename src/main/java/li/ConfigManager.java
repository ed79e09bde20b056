/*
 * Singleton that answers feature switches. The set of login methods is one fixed constant, while
 * the subscribe switch is worked out again from ConfigUtil's cached meal data on every call.
 */
package li;

import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.utils.ConfigUtil;

import login.LoginConfig;

/**
 * 功能开关：登录方式和订阅入口，取自 ConfigUtil 中缓存的通用配置。
 */
public final class ConfigManager {

    public static final ConfigManager INSTANCE = new ConfigManager();

    /** 登录页为深色背景，状态栏用浅色字体 */
    private static final LoginConfig.LoginMethods LOGIN_METHODS =
            new LoginConfig.LoginMethods(true, true, true, true, false);

    private ConfigManager() {
    }

    /** 登录方式开关 */
    public LoginConfig.LoginMethods getLoginConfig() {
        // Both getters return the same shared object: QQ, WeChat, one-key and phone login are on,
        // and dark status-bar font is off.
        return LOGIN_METHODS;
    }

    /** 同 {@link #getLoginConfig()} */
    public LoginConfig.LoginMethods getLoginMethods() {
        return LOGIN_METHODS;
    }

    /** 订阅入口开关：配置了连续包月套餐时开启 */
    public SubscribeConfig getSubscribeConfig() {
        // Meal data can be null before the config has loaded. In that case, or when the subscribe
        // meal id is zero or negative, the subscribe entry is off.
        CommonConfigApi.MealData mealData = ConfigUtil.getInstance().getMealData();
        return new SubscribeConfig(mealData != null && mealData.getSubscribeMealId() > 0);
    }

    /**
     * 订阅入口配置。
     */
    public static final class SubscribeConfig {

        private final boolean enabled;

        SubscribeConfig(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
