package com.sysaza.yinyuepai.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.d_2;
import com.just.agentweb.h1_2;
import com.just.agentweb.s1_2;
import com.just.agentweb.v_2;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;

import app.binding.ActivityExtractTeachBinding;

import logging.Logger;

import text.Strings;

import aspect.SingleClick;

/**
 * Shows the page passed in the "url" extra; launch it with start().
 */
public class ExtractTeachActivity extends AppActivityVB<ActivityExtractTeachBinding> {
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

    @Override
    public void initView() {
        // The web view fills binding.container. The lifecycle and key callbacks below all use
        // agentWeb, so initView must run before them.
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
        // Set only by start(); an Intent built elsewhere without this extra yields null here.
        String url = getIntent().getStringExtra("url");
        agentWeb.c.b().setHorizontalScrollBarEnabled(false);
        agentWeb.c.b().setVerticalScrollBarEnabled(false);
        agentWeb.t.h(url);
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                // Back from the icon goes through the activity's normal back handling.
                ExtractTeachActivity.this.onBackPressed();
            }
        });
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
        // The pause call is forwarded before super.onPause, and the resume call before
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
        // A key agentWeb handles is consumed here; any other key falls through to the default
        // handling.
        if (agentWeb.x(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public ActivityExtractTeachBinding inflateBinding() {
        return ActivityExtractTeachBinding.inflate(getLayoutInflater());
    }


    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ExtractTeachActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
