/*
 * Stand-in for Umeng share's SHARE_MEDIA (the share / sign-in platforms). Umeng share is not
 * served.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN
}
