/*
 * Builds a plain-text ACTION_SEND intent from a UMWeb page and opens the system chooser for it,
 * reporting the outcome to an optional ShareHelper.ShareListener. A caller creates a Builder with
 * an Activity, sets the page with withMedia, may assign listener, and then calls share or open,
 * which do the same thing. Both results reported here, onResult and onError, carry
 * ShareMedia.SYSTEM, because the chooser does not say which app was picked.
 */
package share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.media.UMWeb;

/**
 * 网页分享：把标题、描述和链接交给系统分享面板（Intent.ACTION_SEND），由用户选择目标应用。
 */
public final class ShareAction {

    private ShareAction() {
    }

    /**
     * 分享构建器：new Builder(activity).withMedia(web)，设置 listener 后 share() / open()
     */
    public static final class Builder {

        private final Activity activity;
        private UMWeb web;
        /** 分享结果回调 */
        public ShareHelper.ShareListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** 要分享的网页 */
        public Builder withMedia(UMWeb web) {
            this.web = web;
            return this;
        }

        /** 打开分享面板 */
        public void open() {
            share();
        }

        /**
         * 打开系统分享面板；面板打开即回调 onResult，没有可分享的应用时回调 onError
         */
        public void share() {
            // With no page there is nothing to send, so the listener gets onError with an
            // IllegalStateException and no chooser is started.
            if (web == null) {
                notifyError(new IllegalStateException("没有要分享的内容"));
                return;
            }
            // The text is the title, the description and the URL on separate lines, with empty
            // parts skipped, so a page with only a URL sends just that URL.
            StringBuilder text = new StringBuilder();
            if (!TextUtils.isEmpty(web.getTitle())) {
                text.append(web.getTitle()).append('\n');
            }
            if (!TextUtils.isEmpty(web.getDescription())) {
                text.append(web.getDescription()).append('\n');
            }
            text.append(web.toUrl());
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            intent.putExtra(Intent.EXTRA_TEXT, text.toString());
            try {
                activity.startActivity(Intent.createChooser(intent, web.getTitle()));
            } catch (ActivityNotFoundException e) {
                notifyError(e);
                return;
            }
            if (listener != null) {
                listener.onResult(ShareMedia.SYSTEM);
            }
        }

        private void notifyError(Throwable t) {
            if (listener != null) {
                listener.onError(ShareMedia.SYSTEM, t);
            }
        }
    }
}
