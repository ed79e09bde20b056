/*
 * Groups login settings. The nested LoginMethods is an immutable bundle of five flags, set once
 * through its constructor and only read afterwards. ConfigManager keeps a single shared instance
 * of it.
 */
package login;

/**
 * 登录配置：登录页可用的登录方式和状态栏样式。
 */
public final class LoginConfig {

    /**
     * Not instantiable; it only groups the nested type.
     */
    private LoginConfig() {
    }

    /**
     * 各登录方式的开关。
     */
    public static final class LoginMethods {

        private final boolean qqEnabled;
        private final boolean wechatEnabled;
        private final boolean oneKeyEnabled;
        private final boolean phoneEnabled;
        private final boolean darkFont;

        /**
         * Arguments come in the order qq, wechat, oneKey, phone, darkFont. All five are booleans,
         * so swapping two of them still compiles without any warning.
         */
        public LoginMethods(boolean qqEnabled, boolean wechatEnabled, boolean oneKeyEnabled,
                            boolean phoneEnabled, boolean darkFont) {
            this.qqEnabled = qqEnabled;
            this.wechatEnabled = wechatEnabled;
            this.oneKeyEnabled = oneKeyEnabled;
            this.phoneEnabled = phoneEnabled;
            this.darkFont = darkFont;
        }

        /** QQ 登录 */
        public boolean isQqEnabled() {
            return qqEnabled;
        }

        /** 微信登录 */
        public boolean isWechatEnabled() {
            return wechatEnabled;
        }

        /** 本机号码一键登录 */
        public boolean isOneKeyEnabled() {
            return oneKeyEnabled;
        }

        /** 手机号（验证码/密码）登录 */
        public boolean isPhoneEnabled() {
            return phoneEnabled;
        }

        /** 登录页状态栏是否用深色字体 */
        public boolean isDarkFont() {
            return darkFont;
        }
    }
}
