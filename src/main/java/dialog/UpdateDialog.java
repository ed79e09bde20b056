/*
 * Builds an update prompt from an inflated binding. Callers fill the public fields
 * (versionNameView text, apkUrl, market, listener), use the chained setters, then call show.
 * Update opens either the store details page for this package or apkUrl, falls back from the store
 * to apkUrl when no app handles the store link, then reports true. Close dismisses the dialog and
 * reports false. In forced mode, close is hidden, back and outside taps do nothing, and the dialog
 * stays open after update.
 */
package dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import app.binding.UpdateDialogBinding;

/**
 * 版本更新对话框：显示新版本号和更新内容。点"更新"时，应用市场版本打开应用市场的详情页，
 * 否则用系统打开安装包的下载地址；强制更新时不能关闭。
 */
public final class UpdateDialog {

    /**
     * No instances; everything goes through Builder.
     */
    private UpdateDialog() {
    }

    public static final class Builder {

        private final Context context;
        private final Dialog dialog;
        private final UpdateDialogBinding binding;

        /** 显示新版本号的控件 */
        public final TextView versionNameView;

        /** 用户选择后回调：true 表示去更新，false 表示关闭 */
        public Utils.Consumer<Boolean> listener;

        /** 安装包下载地址 */
        public String apkUrl;

        /** 是否到应用市场更新 */
        public boolean market;

        /**
         * Also decides whether onUpdate dismisses the dialog.
         */
        private boolean forceUpdate;

        public Builder(Context context) {
            this.context = context;
            binding = UpdateDialogBinding.inflate(LayoutInflater.from(context));
            versionNameView = binding.nameText;
            dialog = new Dialog(context);
            dialog.setContentView(binding.getRoot());
            if (dialog.getWindow() != null) {
                // Replaces the default window background, so only the layout's own drawing is
                // visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // The progress bar starts hidden, and nothing in this class shows it.
            binding.progressBar.setVisibility(View.GONE);
            binding.updateButton.setOnClickListener(v -> onUpdate());
            binding.closeButton.setOnClickListener(v -> {
                dialog.dismiss();
                notifyListener(false);
            });
        }

        /**
         * 强制更新：隐藏关闭按钮，不能取消
         */
        public Builder setForceUpdate(boolean force) {
            forceUpdate = force;
            binding.closeButton.setVisibility(force ? View.GONE : View.VISIBLE);
            // When the dialog can be cancelled, back or outside taps dismiss it without calling
            // the listener.
            dialog.setCancelable(!force);
            return this;
        }

        /**
         * 设置更新内容
         */
        public Builder setUpdateLog(CharSequence log) {
            binding.contentText.setText(log);
            // Null or empty text hides the content view.
            binding.contentText.setVisibility(log == null || log.length() == 0 ? View.GONE : View.VISIBLE);
            return this;
        }

        public void show() {
            dialog.show();
        }

        private void onUpdate() {
            // In market mode the URI is the store details link for this package name; otherwise it
            // is apkUrl, with null turned into an empty string.
            Uri uri = market
                    ? Uri.parse("market://details?id=" + context.getPackageName())
                    : Uri.parse(apkUrl == null ? "" : apkUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Needed because the context may not be an Activity, and starting an activity from a
            // non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // 没有能打开的应用时，改用下载地址
                if (market && apkUrl != null) {
                    // The fallback applies only in market mode; if the apkUrl link itself fails,
                    // nothing more is tried.
                    Intent download = new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl));
                    download.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(download);
                    } catch (ActivityNotFoundException ignored) {
                        // 都打不开时什么也不做
                    }
                }
            }
            // In forced mode the dialog stays visible, so the user cannot continue past it.
            if (!forceUpdate) {
                dialog.dismiss();
            }
            // Reports true even when no app could open the link.
            notifyListener(true);
        }

        private void notifyListener(boolean update) {
            if (listener != null) {
                listener.accept(update);
            }
        }
    }
}
