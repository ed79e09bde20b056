package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.SavingDialogBinding;

import com.arthenica.ffmpegkit.FFmpegKit;

import fj.b_2;

import java.io.IOException;

import log.AppLog;

import pl.droidsonroids.gif.GifDrawable;

import qi.b0_2;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centered progress popup showing a looping GIF and a message. Its n() override also cancels
 * FFmpegKit work.
 */
public class SavingDialog extends BasePopupWindow {

    public final SavingDialogBinding binding;

    public GifDrawable gifDrawable;

    public SavingDialog(Context context, String message) {
        super(context, 0, 0, 0);
        // The context must be an AppCompatActivity, or this cast throws.
        binding = SavingDialogBinding.inflate(((AppCompatActivity) context).getLayoutInflater());

        setContentView(binding.rootLayout);
        setPopupGravity(Gravity.CENTER);

        z1(false);
        y1(false);

        setMessage(message);
    }

    /**
     * Cancels every running FFmpegKit session. It returns a value and declares Exception so the
     * method reference fits a value-returning task; the 0 is not read here.
     */
    public static Integer cancelTranscode() throws Exception {
        FFmpegKit.cancel();
        return 0;
    }

    @Override
    public void n() {
        o(true);
        // 关闭时在后台取消正在进行的转码
        b0_2.H2(SavingDialog::cancelTranscode).G5(b_2.d()).A5();
        // The field stays null when the GIF failed to load, so it is checked before stopping.
        if (gifDrawable != null) gifDrawable.stop();
    }

    public void setMessage(String message) {
        binding.contentText.setText(message);

        // 加载GIF动画
        try {
            gifDrawable = new GifDrawable(r().getAssets(), "doing_animation.gif");
            binding.gifImage.setImageDrawable(gifDrawable);
            gifDrawable.start();
        } catch (IOException e) {
            // On failure the message is still shown, but the dialog has no animation.
            AppLog.e("GifDrawable err" + e.getLocalizedMessage());
        }
    }

}
