package com.sysaza.yinyuepai.ui.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.u1_2;
import com.just.agentweb.d_2;
import com.just.agentweb.h1_2;
import com.just.agentweb.s1_2;
import com.just.agentweb.v_2;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.utils.ConfigUtil;

import app.binding.ActivityFloatTeachBinding;

import logging.Logger;

import text.Strings;

/**
 * Loads the configured plant-show page, or DEFAULT_URL when the config value fails the u1_2.g
 * check.
 */
public class FloatTeachActivity extends AppActivityVB<ActivityFloatTeachBinding> {

    /**
     * Fallback page, used only when u1_2.g returns true for the configured URL.
     */
    public static final String DEFAULT_URL = "http://www.company-site.example/policy/plant_show.html?platform=android";
    public d_2 agentWeb;
    public final s1_2 webViewClient = new s1_2() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.i("BaseWebActivity onPageStarted");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    public final h1_2 webChromeClient = new h1_2() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    /**
     * Read once when the activity is constructed. initView dereferences it, so it must be
     * non-null.
     */
    public final CommonConfigApi.Common commonConfig = ConfigUtil.getInstance().getCommon();

    @Override
    public void initView() {

        agentWeb = d_2.A(this)
                .n0(binding.container, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
                .c()
                .p(webChromeClient)
                .s(webViewClient)
                .k(R.layout.agentweb_error_page, -1)
                .o(d_2.g_2.STRICT_CHECK)
                .m(v_2.d_2.DERECT)
                .f()
                .e()
                .c()
                .a();
        // These calls rely on agentWeb having been built just above.
        agentWeb.c.b().setHorizontalScrollBarEnabled(false);
        agentWeb.c.b().setVerticalScrollBarEnabled(false);

        // getUrlPlantShow is read twice, once for the check and once for the value.
        String url = u1_2.g( commonConfig.getUrlPlantShow() )? DEFAULT_URL : commonConfig.getUrlPlantShow();
        agentWeb.t.h(url);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.i(Strings.format("onResult:", requestCode, " onResult:", resultCode));
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.u.onDestroy();
    }

    @Override
    public void onPause() {
        // The pause call is forwarded before super.onPause, and the resume call below before
        // super.onResume.
        agentWeb.u.b();
        super.onPause();

    }

    @Override
    public void onResume() {
        agentWeb.u.a();
        super.onResume();

    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A key agentWeb handles is consumed; any other key gets default activity handling.
        if (agentWeb.x(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public ActivityFloatTeachBinding inflateBinding() {
        return ActivityFloatTeachBinding.inflate(getLayoutInflater());
    }


}
