package com.sysaza.yinyuepai.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import manager.ActivityStack;

/**
 * 重启应用：结束所有页面，从启动页重新进入（崩溃页的"重启"用它）
 */
public final class RestartActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, RestartActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restart(this);
        finish();
    }

    /**
     * 结束所有页面并打开启动页
     */
    public static void restart(Context context) {
        ActivityStack.getInstance().finishAllActivities();
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
