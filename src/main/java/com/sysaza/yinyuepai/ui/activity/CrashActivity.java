/*
 * Shows a caught crash to the user. start puts the Throwable into an intent as a serializable
 * extra and opens this screen in a new task. initData reads it back, prints its stack trace and
 * its cause's into mCrashLog, and shows a colored copy. It also builds a device and app report for
 * a side drawer: screen metrics, OS and ABI, install and update times, and the grant state of each
 * requested storage, location, camera, audio, overlay and install permission. When the app
 * requests INTERNET, a name lookup runs on a TaskExecutor thread and the finished report is posted
 * back to the UI thread; otherwise the report is shown at once. Back and the restart button open
 * RestartActivity and close this screen, while share sends mCrashLog as plain text.
 */
package com.sysaza.yinyuepai.ui.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivity;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.Permission;

import androidx.annotation.NonNull;

import aop.SingleClick;

import rh.TaskExecutor;

import log.AppLog;

import com.gyf.immersionbar.ImmersionBar;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *    desc   : 应用崩溃捕捉界面
 */
public final class CrashActivity extends AppActivity {

    public static final String EXTRA_THROWABLE = "throwable";

    /**
     * Package prefixes treated as framework code when trace text is colored; text starting with
     * any other prefix counts as project code.
     */
    public static final String[] FRAMEWORK_PACKAGES = new String[] {
            "android",
            "com.android",
            "androidx",
            "com.google.android",
            "java",
            "javax",
            "dalvik",
            "kotlin"
    };

    public static final Pattern STACK_LINE_PATTERN = Pattern.compile("");

    public TextView mTitleView;
    public TextView mMessageView;
    public TextView mInfoView;
    public DrawerLayout mDrawerLayout;

    /**
     * The full plain-text trace, kept for the share action; it stays null until initData finds a
     * throwable.
     */
    public String mCrashLog;

    public static void start(Application application, Throwable throwable) {
        // A null throwable opens nothing.
        if (throwable == null) {
            return;
        }
        Intent intent = new Intent(application, CrashActivity.class);
        intent.putExtra(EXTRA_THROWABLE, throwable);
        // Needed because the activity is started from an Application context, which has no task of
        // its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.crash_activity;
    }

    @NonNull
    @Override
    public ImmersionBar getBarConfig() {
        return super.getBarConfig().navigationBarColor(R.color.white);
    }

    @Override
    public void initViews() {
        mTitleView = findViewById(R.id.tv_crash_title);
        mDrawerLayout = findViewById(R.id.dl_crash_drawer);
        mInfoView = findViewById(R.id.tv_crash_info);
        mMessageView = findViewById(R.id.tv_crash_message);

        setOnClickListener(this, R.id.iv_crash_info, R.id.iv_crash_share, R.id.iv_crash_restart);

        ImmersionBar.setTitleBar(this, findViewById(R.id.ll_crash_bar));
        ImmersionBar.setTitleBar(this, findViewById(R.id.ll_crash_info));
    }

    @Override
    public void initData() {
        // Reads back the extra that start put in; when it is absent, the title, trace and device
        // report all stay empty.
        final Throwable throwable = (Throwable) getSerializable(EXTRA_THROWABLE);
        if (throwable == null) {
            return;
        }

        mTitleView.setText(throwable.getClass().getSimpleName());

        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);

        // The cause's trace is written after the main trace into the same writer, so mCrashLog
        // holds both.
        Throwable cause = throwable.getCause();
        if (cause != null) {
            cause.printStackTrace(printWriter);
        }

        mCrashLog = stringWriter.toString();

        // 着色处理
        Matcher matcher = STACK_LINE_PATTERN.matcher(mCrashLog);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(mCrashLog);

        // An empty log leaves mMessageView unset.
        if (spannableBuilder.length() > 0) {

            while (matcher.find()) {

                // Each span covers the match without its first and last character.
                int end = matcher.end() - 1;
                int start = matcher.start() + 1;

                // The text from this index up to the match start is what gets classified; when no
                // index is found, the span is grey.
                int nextNewline = mCrashLog.lastIndexOf("", start);
                int color;

                if (nextNewline != -1) {
                    String nextLine = spannableBuilder.subSequence(nextNewline, start).toString();

                    if (TextUtils.isEmpty(nextLine)) {
                        // Empty text gets no span, and the loop moves on to the next match.
                        continue;
                    }

                    boolean isProjectClass = true;

                    // The first framework prefix that matches marks the text as framework code,
                    // shown grey; if no prefix matches it gets the project color 0xFF287BDE.
                    for (String packageName : FRAMEWORK_PACKAGES) {
                        if (nextLine.startsWith("" + packageName)) {
                            isProjectClass = false;
                            break;
                        }
                    }

                    if (isProjectClass) {
                        color = 0xFF287BDE;
                    } else {
                        color = 0xFF999999;
                    }
                } else {
                    color = 0xFF999999;
                }

                // Color and underline share the same range, so every colored segment is also
                // underlined.
                spannableBuilder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableBuilder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            mMessageView.setText(spannableBuilder);
        }

        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();

        int minPx = Math.min(dm.widthPixels, dm.heightPixels);
        String dpiLevel;

        // Smallest width in dp. For example, 1080 × 2340 px at density 2.75 gives 1080 / 2.75 ≈
        // 392.7, which is appended as 392.
        final float smallestWidthDp = minPx / dm.density;

        // Buckets use strictly-greater checks from the top: 440 dpi fails > 480 and lands in the >
        // 320 branch, and exactly 480 also lands there.
        if (dm.densityDpi > 480) {
            dpiLevel = "";
        } else if (dm.densityDpi > 320) {
            dpiLevel = "";
        } else if (dm.densityDpi > 240) {
            dpiLevel = "";
        } else if (dm.densityDpi > 160) {
            dpiLevel = "";
        } else if (dm.densityDpi > 120) {
            dpiLevel = "";
        } else {
            dpiLevel = "";
        }

        // 记录一些设备信息
        StringBuilder logBuilder = new StringBuilder();
        // Only the first SUPPORTED_ABIS entry is reported.
        logBuilder.append("")
                .append(Build.BRAND).append("")
                .append(Build.MODEL).append("")
                .append(isLargeScreen() ? "" : "")
                .append("")
                .append(dm.widthPixels).append("")
                .append(dm.heightPixels).append("")
                .append(dm.densityDpi).append("")
                .append(dm.density).append("")
                .append(dpiLevel)
                .append("")
                .append((int) smallestWidthDp).append("")
                .append(Build.VERSION.RELEASE).append("")
                .append(Build.VERSION.SDK_INT).append("")
                .append(Build.SUPPORTED_ABIS[0]).append("");

        try {
            DateFormat dateFormat = new SimpleDateFormat("", Locale.getDefault());
            // GET_PERMISSIONS fills requestedPermissions, which the checks below search.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            logBuilder.append("")
                    .append(dateFormat.format(new Date(packageInfo.firstInstallTime))).append("")
                    .append(dateFormat.format(new Date(packageInfo.lastUpdateTime))).append("")
                    .append(dateFormat.format(new Date()));

            List<String> permissionList = Arrays.asList(packageInfo.requestedPermissions);

            // 存储和运行时权限检测
            if (permissionList.contains(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    permissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Each permission is reported only when the manifest requests it, so undeclared
                // permissions add nothing to the report.
                logBuilder.append("").append(XXPermissions.isGranted(this, Permission.Group.STORAGE) ? "" : "");
            }

            if (permissionList.contains(Manifest.permission.ACCESS_FINE_LOCATION) ||
                    permissionList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                logBuilder.append("");
                // The both-granted case is tested first, so the fine-only and coarse-only branches
                // are reached only when exactly one of the two is granted.
                if (XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    logBuilder.append("");
                } else if (XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    logBuilder.append("");
                } else if (XXPermissions.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    logBuilder.append("");
                } else {
                    logBuilder.append("");
                }
            }

            if (permissionList.contains(Manifest.permission.CAMERA)) {
                logBuilder.append("").append(XXPermissions.isGranted(this, Manifest.permission.CAMERA) ? "" : "");
            }

            if (permissionList.contains(Manifest.permission.RECORD_AUDIO)) {
                logBuilder.append("").append(XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO) ? "" : "");
            }

            if (permissionList.contains(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                logBuilder.append("").append(XXPermissions.isGranted(this, Manifest.permission.SYSTEM_ALERT_WINDOW) ? "" : "");
            }

            if (permissionList.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
                logBuilder.append("").append(XXPermissions.isGranted(this, Manifest.permission.REQUEST_INSTALL_PACKAGES) ? "" : "");
            }

            if (permissionList.contains(Manifest.permission.INTERNET)) {
                // builder is the same object as logBuilder, because append returns it; the worker
                // thread appends to it and then shows it.
                final StringBuilder builder = logBuilder.append("\n当前网络访问：\t");
                // The lookup may block on the network, so it runs off the UI thread, and the
                // report is shown only after it finishes.
                TaskExecutor.getInstance().execute(() -> appendNetworkInfo(builder));
            } else {
                // Without INTERNET the report is shown at once.
                setInfoText(logBuilder);
            }

        } catch (PackageManager.NameNotFoundException e) {
            // When this exception is caught, mInfoView is never filled.
            AppLog.d("initData", "err:" + e);
        }
    }

    private void setInfoText(final StringBuilder builder) {
        mInfoView.setText(builder);
    }


    /**
     * 追加网络信息
     */
    private void appendNetworkInfo(final StringBuilder builder) {
        try {
            // Success or UnknownHostException decides which note is appended; the resolved address
            // itself is not kept.
            InetAddress.getByName("");
            builder.append("");
        } catch (UnknownHostException e) {
            builder.append("");
        }
        // The view is updated through post because this method runs on the executor thread.
        post(() -> setInfoText(builder));
    }

    /**
     * 屏幕是否是大屏模式
     */
    public boolean isLargeScreen() {
        // Masks out the size bits; both LARGE and XLARGE count as a large screen.
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public void onBackPressed() {
        // Back opens RestartActivity instead of returning to the previous screen, then finishes
        // this one.
        RestartActivity.start(this);
        finish();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.iv_crash_info) {
            mDrawerLayout.openDrawer(Gravity.START);
        } else if (viewId == R.id.iv_crash_share) {
            // 分享崩溃日志
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, mCrashLog);
            // Wrapped in a chooser, so the user picks the target app each time.
            startActivity(Intent.createChooser(shareIntent, ""));
        } else if (viewId == R.id.iv_crash_restart) {
            // The restart button reuses the back behavior.
            onBackPressed();
        }
    }
}
