/*
 * Shows a bottom sheet of recording rules and requires the agreement checkbox before recording.
 * Pressing record while unchecked shows a tip image for three seconds, using an RxJava timer on
 * the main thread; checking the box hides the tip at once. Dismissing cancels the timer and hides
 * the tip. Pressing record while checked dismisses the sheet and runs confirmCallback, and the
 * agreement text opens a web page whose URL comes from the common config.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import aop.SingleClick;

import com.tencent.mmkv.MMKV;
import com.sysaza.config.WebActivity;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.utils.ConfigUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import report.ErrorLog;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class RecordRuleDialog extends BasePopupWindow {

    public RecordRuleDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_record_rule);
        setPopupGravity(Gravity.BOTTOM);
        CheckBox ck = findViewById(R.id.cbRuleAgreement);
        tipImage = findViewById(R.id.ivAgreementTip);
        // The rule flag is written as soon as the dialog is built, not when it is shown or agreed
        // to.
        MMKV.mmkvWithID("APP_CACHE").putBoolean("USER_RECORD_RULE", true);
        // Unchecking does nothing; the tip is hidden only when the box becomes checked.
        ck.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreementChanged(buttonView, isChecked));
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.ivRecord).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                if (!ck.isChecked()) {
                    // Each unchecked press restarts the three-second window instead of stacking
                    // timers.
                    startTipTimer();
                    return;
                }
                dismiss();
                if (confirmCallback != null) {
                    confirmCallback.run();
                }
            }
        });
        findViewById(R.id.tvRuleAgreement).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                CommonConfigApi.Common common = ConfigUtil.getInstance().getCommon();
                // Before the common config is loaded, the link does nothing.
                if (common != null) {
                    WebActivity.start(getContext(), "“听享”声音定制功能使用规范", common.getPolicyVoiceReprintStandard());
                }
            }
        });
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = new AnimationHelper.AnimationBuilder();
        builder.withTranslation(TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = new AnimationHelper.AnimationBuilder();
        builder.withTranslation(TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }

    @Override
    public void dismiss() {
        dismiss(true);
        cancelTimer();
        tipImage.setVisibility(View.GONE);
    }

    public Disposable timerDisposable;
    public final ImageView tipImage;

    private void onAgreementChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            tipImage.setVisibility(View.GONE);
        }
    }

    /**
     * cancelTimer runs first so only one timer is live; the tip hides when the timer emits, and
     * errors go to ErrorLog.
     */
    public final void startTipTimer() {
        cancelTimer();
        tipImage.setVisibility(View.VISIBLE);
        timerDisposable = Observable.timer(3000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> onTimerTick(aLong), throwable -> { ErrorLog.log("error:", throwable);});
    }

    /**
     * Does nothing when no timer was started or when it has already completed or been disposed.
     */
    public final void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    private void onTimerTick(Long aLong) throws Exception {
        tipImage.setVisibility(View.GONE);
    }

    /**
     * Stays null unless set; then a confirmed record press only dismisses the sheet.
     */
    public Runnable confirmCallback;

    public void setConfirmCallback(Runnable confirmCallback) {
        this.confirmCallback = confirmCallback;
    }
}
