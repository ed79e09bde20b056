/*
 * A modal progress popup. The constructor inflates the view binding, blocks outside touches and
 * outside-tap dismissal, and passes the message to setMessage. setMessage sets the text and loads
 * and starts the GIF from assets. dismiss() closes the popup, requests FFmpegKit cancellation on
 * an io thread, and stops the GIF if one loaded.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.SavingDialogBinding;

import com.arthenica.ffmpegkit.FFmpegKit;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import log.AppLog;

import pl.droidsonroids.gif.GifDrawable;

import io.reactivex.rxjava3.core.Observable;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centered progress popup showing a looping GIF and a message. Its dismiss() override also cancels
 * FFmpegKit work.
 */
public class SavingDialog extends BasePopupWindow {

    public final SavingDialogBinding binding;

    public GifDrawable gifDrawable;

    public SavingDialog(Context context, String message) {
        super(context);
        // The cast means the context must be an AppCompatActivity; any other Context throws
        // ClassCastException here.
        binding = SavingDialogBinding.inflate(((AppCompatActivity) context).getLayoutInflater());

        setContentView(binding.rootLayout);
        setPopupGravity(Gravity.CENTER);

        setOutSideTouchable(false);
        setOutSideDismiss(false);

        setMessage(message);
    }

    /**
     * RxJava 3 fromCallable treats a null result as an error, so a value is returned.
     * FFmpegKit.cancel() with no argument cancels every running session, not one tied to this
     * dialog.
     */
    public static Integer cancelTranscode() throws Exception {
        FFmpegKit.cancel();
        return 0;
    }

    @Override
    public void dismiss() {
        dismiss(true);
        // 关闭时在后台取消正在进行的转码
        Observable.fromCallable(SavingDialog::cancelTranscode).subscribeOn(Schedulers.io()).subscribe();
        // gifDrawable stays null when the asset failed to load on the first setMessage call.
        if (gifDrawable != null) gifDrawable.stop();
    }

    public void setMessage(String message) {
        binding.contentText.setText(message);

        // 加载GIF动画
        try {
            gifDrawable = new GifDrawable(getContext().getAssets(), "doing_animation.gif");
            binding.gifImage.setImageDrawable(gifDrawable);
            gifDrawable.start();
        } catch (IOException e) {
            // If loading fails, the text still shows without animation, and gifDrawable keeps its
            // previous value.
            AppLog.e("GifDrawable err" + e.getLocalizedMessage());
        }
    }

}
