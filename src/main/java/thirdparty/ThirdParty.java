/*
 * Pairs each login choice with the Umeng SHARE_MEDIA platform that ThirdPartyLogin passes to
 * getPlatformInfo.
 */
package thirdparty;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 第三方登录平台
 */
public enum ThirdParty {
    QQ(SHARE_MEDIA.QQ),
    WECHAT(SHARE_MEDIA.WEIXIN);

    private final SHARE_MEDIA thirdParty;

    ThirdParty(SHARE_MEDIA thirdParty) {
        this.thirdParty = thirdParty;
    }

    /** 对应的友盟平台 */
    public SHARE_MEDIA getThirdParty() {
        return thirdParty;
    }
}
