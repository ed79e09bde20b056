package com.sysaza.yinyuepai.utils;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.sysaza.yinyuepai.data.PhoneInfo;

/**
 * 闪验（运营商本机号码一键登录）。
 * 一键登录依赖运营商 SDK 与移动网络取号，本构建中没有该 SDK：初始化只记下配置，
 * 取号一律回答“不可用”（无本机号码信息、空号码），登录页据此改用手机号登录。
 */
public final class ShanYanUtil {

    public static final ShanYanUtil INSTANCE = new ShanYanUtil();

    private String appKey;
    private Application application;

    private ShanYanUtil() {
    }

    /** 记下闪验 appKey（来自通用配置） */
    public void initConfig(String appKey) {
        this.appKey = appKey;
    }

    /** 初始化 */
    public void init(Application application) {
        this.application = application;
    }

    /** 预取号：回调本机号码信息，不可用时为 null */
    public void getPhoneInfo(Utils.Consumer<PhoneInfo> consumer) {
        consumer.accept(null);
    }

    /** 一键登录取号：回调手机号，不可用时为空串 */
    public void getPhoneNumber(Utils.Consumer<String> consumer) {
        consumer.accept("");
    }
}
