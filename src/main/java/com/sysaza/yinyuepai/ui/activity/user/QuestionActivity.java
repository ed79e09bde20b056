package com.sysaza.yinyuepai.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.d_2;
import com.just.agentweb.h1_2;
import com.just.agentweb.s1_2;
import com.just.agentweb.v_2;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;

import log.LogUtils;

import text.Strings;

import app.binding.QuestionActivityBinding;

/**
 * Shows a web page whose address comes from the "url" extra, which start() puts in place.
 */
public class QuestionActivity extends AppActivityVB<QuestionActivityBinding> {

    public d_2 agentWeb;
    public final s1_2 webViewClient = new s1_2() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.info("BaseWebActivity onPageStarted");
        }

        // Defers to the default behaviour, so no URL is intercepted here.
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

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void initView() {
        // The -1, -1 layout params are MATCH_PARENT in both directions, so the page fills the
        // container.
        agentWeb = d_2.A(this)
                .n0(binding.container, new LinearLayout.LayoutParams(-1, -1))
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

        // This is the same key that start() writes. Opening this activity any other way leaves the
        // key unset unless the caller adds it.
        String url = getIntent().getStringExtra("url");

        agentWeb.c.b().setHorizontalScrollBarEnabled(false);
        agentWeb.c.b().setVerticalScrollBarEnabled(false);

        agentWeb.t.h(url);
    }

    @Override
    public void initData() {

    }

    @Override
    public QuestionActivityBinding inflateBinding() {
        return QuestionActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityResult(int requstCode, int resultCode, Intent data) {
        LogUtils.info(Strings.format("onResult:", requstCode, " onResult:", resultCode));
        super.onActivityResult(requstCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.u.onDestroy();
    }

    @Override
    public void onPause() {
        // This call runs before super.onPause, and the resume call runs before super.onResume.
        agentWeb.u.b();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.u.a();
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result means the key was handled here, and the activity's default key handling is
        // skipped.
        if (agentWeb.x(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, QuestionActivity.class);
        intent.putExtra("url", url);

        context.startActivity(intent);
    }
}
