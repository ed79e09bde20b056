/*
 * Static helpers for app-level tasks. They show an update dialog from cached config, clear a
 * temporary media directory, read and write the clipboard, make serialization-based deep copies,
 * open an app store page, and check device traits and installed apps. The methods share no state.
 * clearTempFilesAsync runs the same directory deletion as deleteFfmpegTempDir inside an RxJava
 * pipeline, whose success and error handlers are acceptBooleanOrThrow and logThrowable.
 */
package com.sysaza.yinyuepai.utils;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.PersistableBundle;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;

import dialog.UpdateDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import log.AppLog;

import com.hjq.toast.Toaster;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * CheckResult is suppressed because clearTempFilesAsync drops the Disposable returned by
 * subscribe.
 */
@SuppressLint("CheckResult")
public class AppUtils {

    /**
     * When the cached config reports a version above the fixed threshold, this fills an
     * UpdateDialog builder with the version name, update log, download URL and market flag, hands
     * it cs, shows it and returns. Otherwise the toast appears only if showTts is true. cs is
     * never invoked here directly.
     */
    public static void checkUpdate(Context context, boolean showTts, Utils.Consumer<Boolean> cs){

        CommonConfigApi.ApkData apkData = ConfigUtil.getInstance().getApkData();

        // A null config counts as "no update", so the method falls through to the optional toast.
        if(apkData != null && apkData.getVersion() > 107) {
            UpdateDialog.Builder builder = new UpdateDialog.Builder(context)
                    .setForceUpdate(apkData.isForcedUpdate());
            builder.versionNameView.setText(String.format("%s", apkData.getVersionName()));
            builder.listener = cs;
            UpdateDialog.Builder logBuilder = builder.setUpdateLog(apkData.getDescribe());
            logBuilder.apkUrl = apkData.getAppApk();
            logBuilder.market = apkData.isMarket();
            logBuilder.show();
            return;
        }

        if(showTts){
            Toaster.show("您已是最新的版本了");
        }
    }

    /**
     * Empties the app's external FFmpegTempDir on the calling thread and returns the library's
     * success flag.
     */
    public static Boolean deleteFfmpegTempDir() throws Exception {
        return FileUtils.deleteFilesInDir(Utils.getApp().getExternalFilesDir("FFmpegTempDir"));
    }

    public static void logThrowable(Throwable throwable) throws Exception {
        AppLog.e(throwable.getLocalizedMessage());
    }

    public static void acceptBoolean(Boolean empty) {}

    public static void copyToClipboard(Context context,String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", text);
        // From API 33 on, the clip description is marked as sensitive so the system can hide the
        // copied text in its clipboard preview.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            PersistableBundle pb = new PersistableBundle();
            pb.putBoolean("android.content.extra.IS_SENSITIVE", true);
            clipData.getDescription().setExtras(pb);
        }
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * Copies src by writing it through Java serialization into memory and reading it back, so src
     * and everything it references must be Serializable. Any failure is logged and returns null.
     */
    public static Object deepCopy(Object src) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(src);
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bis);
            return ois.readObject();
        } catch (Exception e) {
            AppLog.d("deepCopy","err:"+e);
            return null;
        }
    }

    /**
     * Uses the same in-memory round trip for a list. The unchecked cast relies on the stream
     * holding exactly the list written above, and null comes back on failure.
     */
    public static <T> List<T> deepCopyList(List<T> inputList) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(inputList);
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bis);
            return (List<T>) ois.readObject();
        } catch (Exception e) {
            AppLog.d("deepCopy","err:"+e);
            return null;
        }
    }

    /**
     * Deletion runs on RxJava's io scheduler so file removal stays off the calling thread; errors
     * are routed to logThrowable.
     */
    public static void clearTempFilesAsync(){
        Observable.fromCallable(() -> FileUtils.deleteFilesInDir(Utils.getApp().getExternalFilesDir("FFmpegTempDir")))
                .subscribeOn(Schedulers.io())
                .subscribe(AppUtils::acceptBooleanOrThrow, AppUtils::logThrowable);
    }

    /**
     * When Build.BRAND matches the string checked here, the vendor store is used. Otherwise a
     * market: URI goes to whichever store app handles it. A missing handler is caught and only
     * printed.
     */
    public static void openMarket(Context context){

        if("samsung".equals(Build.BRAND)){
            openSamsungStore(context, com.blankj.utilcode.util.AppUtils.getAppPackageName());
        }else{
            Uri uri;
            Intent intent;
            uri = Uri.parse("market://details?id=" + com.blankj.utilcode.util.AppUtils.getAppPackageName());
            intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳转三星应用商店
     */
    public static void openSamsungStore(Context context,String appId) {
        Uri uri = Uri.parse("http://apps.samsung.com/appquery/appDetail.as?appId=" + appId);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Setting the package sends the intent only to that store app, and NEW_TASK lets it start
        // from a non-Activity context.
        intent.setPackage("com.sec.android.app.samsungapps");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves a view intent for a custom URI scheme; a non-null component means some installed
     * activity can handle it.
     */
    public static boolean isAlipayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * Masks out the screen size bits and compares them with LARGE, so LARGE and XLARGE layouts
     * return true and NORMAL returns false.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Scans the installed packages for one fixed package name and stops at the first match; a null
     * list returns false.
     */
    public static boolean isWeChatInstalled(Context context) {
        PackageManager pm = context.getPackageManager();//获取包管理对象

        //放到集合中
        List<PackageInfo> list = pm.getInstalledPackages(0);

        boolean wx = false;

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                //取得包名
                String packName = list.get(i).packageName;

                if (packName.equals("com.tencent.mm")) {

                    wx = true;
                    break;
                }
            }
        }

        return wx;
    }

    /**
     * Discards the deletion flag so that subscribe in clearTempFilesAsync has a success handler;
     * the throws clause matches RxJava's Consumer signature.
     */
    public static void acceptBooleanOrThrow(Boolean empty) throws Exception {}

    /**
     * Calls cs synchronously. It passes the first clip item's text, or an empty string when there
     * is no clip, the clip has no items, or that text is empty.
     */
    public static void readClipboardText(Context context, Utils.Consumer<CharSequence> cs){
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData data = clipboardManager.getPrimaryClip();
        if (data != null && data.getItemCount() != 0) {
            // 获取到内容
            ClipData.Item item = data.getItemAt(0);
            if (StringUtils.isEmpty(item.getText())) {
                cs.accept("");
                return;
            }
            // 获取到内容
            cs.accept(item.getText());
            return;
        }
        cs.accept("");
    }
}
