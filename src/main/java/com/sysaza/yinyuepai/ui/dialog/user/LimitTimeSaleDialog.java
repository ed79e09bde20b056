/*
 * Shows a centered limited-time VIP offer popup that slides in from the bottom and out to the
 * bottom. It has a styled price line and a six-digit countdown to the end of the current day. The
 * constructor binds the price of the first item in the package, starts a once-per-second timer
 * that rewrites the hour, minute and second digit views, and wires close, next and confirm. Close
 * and next dismiss and report false through resultCallback; confirm reports true. The countdown
 * subscription lives in countdownDisposable, and dismiss disposes it, so the timer stops whenever
 * the popup is closed through this class.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.vip.VipPackageApi;
import com.sysaza.yinyuepai.utils.TimeUtil;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import aop.SingleClick;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import razerdp.basepopup.BasePopupWindow;

import util.TextPaintUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import log.AppLog;

public class LimitTimeSaleDialog extends BasePopupWindow {
    /**
     * Receives false from close and next and true from confirm; when null, close and next still
     * dismiss and confirm does nothing.
     */
    public Utils.Consumer<Boolean> resultCallback;
    /**
     * Holds the running interval subscription; startCountdown replaces it and cancelCountdown
     * disposes it.
     */
    public Disposable countdownDisposable;

    public LimitTimeSaleDialog(Context context, VipPackageApi.VipPackageEntity vipPackage) {
        super(context);
        setContentView(R.layout.dialog_limit_sale);
        setPopupGravity(Gravity.CENTER);
        List<VipPackageApi.VipItemData> items = vipPackage.getVipItemDataList();
        // A null or empty item list skips binding, leaving tv_limit_price with whatever text the
        // layout gives it.
        if (items != null && !items.isEmpty()) {
            bindPrice(context, items.get(0));
        }
        startCountdown(findViewById(R.id.tvHour1), findViewById(R.id.tvHour2), findViewById(R.id.tvMin1), findViewById(R.id.tvMin2), findViewById(R.id.tvSecond1), findViewById(R.id.tvSecond2));
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClicked);
        findViewById(R.id.tvNext).setOnClickListener(this::onNextClicked);
        // Unlike close and next, confirm does not call dismiss() here. The callback gets true and the
        // popup stays as it is.
        findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (resultCallback != null) {
                    resultCallback.accept(true);
                }
            }
        });
    }

    @Override
    public Animation onCreateDismissAnimation() {
        razerdp.util.animation.AnimationHelper.AnimationBuilder builder = new razerdp.util.animation.AnimationHelper.AnimationBuilder();
        builder.withTranslation(razerdp.util.animation.TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        razerdp.util.animation.AnimationHelper.AnimationBuilder builder = new razerdp.util.animation.AnimationHelper.AnimationBuilder();
        builder.withTranslation(razerdp.util.animation.TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }

    @Override
    public void dismiss() {
        // The popup is dismissed first, then the countdown stops, so no further digit updates
        // reach the views after closing.
        dismiss(true);
        cancelCountdown();
    }

    public final void bindPrice(Context context, VipPackageApi.VipItemData data) {
        // SpanUtils applies each setter to the text appended just before it, so the red style
        // below covers only "￥" and "仅需" keeps the view's default look.
        SpanUtils spanBuilder = SpanUtils.with(findViewById(R.id.tv_limit_price))
                .append("仅需")
                .append("￥");
        // The click spans have empty onClick bodies; they are here to restyle their segment
        // through updateDrawState.
        spanBuilder.setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextPaintUtil.style(ds, false, "#FFFF5454");
            }
        });
        // The price is formatted with two decimals and a trailing space, so 19.9 becomes "19.90 ",
        // drawn red at the sp_25 size by the next span.
        spanBuilder = spanBuilder.append(String.format(Locale.getDefault(), "%.2f ", data.getPrice()));
        spanBuilder.setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextPaintUtil.style(ds, false, "#FFFF5454");
                ds.setTextSize(context.getResources().getDimension(R.dimen.sp_25));
            }
        });
        // The next span covers only the appended title, drawing it grey #666666 at sp_16 with no
        // underline; the slash keeps the default look.
        spanBuilder = spanBuilder.append("/")
                .append(data.getTitle());
        spanBuilder.setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setTextSize(context.getResources().getDimension(R.dimen.sp_16));
                ds.setColor(Color.parseColor("#666666"));
            }
        });
        // create() builds the spannable and sets it on tv_limit_price, the view passed to
        // SpanUtils.with.
        spanBuilder.create();
    }

    public final void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    public final void startCountdown(TextView hourView, TextView hourView2, TextView minView1, TextView minView2, TextView secondView1, TextView secondView2) {
        // Disposing any earlier subscription first keeps a repeated call from leaving two timers
        // writing to the same digit views.
        cancelCountdown();
        // interval emits its first tick after one second, so the digits are first filled one
        // second after construction; observeOn moves each tick to the main thread for setText.
        countdownDisposable = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> updateCountdown(hourView, hourView2, minView1, minView2, secondView1, secondView2, l));
    }

    // Shows the time left until the end of the current day
    private void updateCountdown(TextView hourView, TextView hourView2, TextView minView1, TextView minView2, TextView secondView1, TextView secondView2, Long l) throws Exception {
        // Each tick recomputes from the clock instead of counting down the tick value, so the
        // display stays tied to wall time.
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1; the string matches the default "yyyy-MM-dd
        // HH:mm:ss" pattern that string2Millis parses.
        String finished = String.format(Locale.getDefault(), "%04d-%02d-%02d 23:59:59",
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        int nowSeconds = (int) (TimeUtils.getNowMills() / 1000);
        int endSeconds = (int) (TimeUtils.string2Millis(finished) / 1000);
        // Seconds left today; at 22:30:00 local time this is 23:59:59 minus 22:30:00, which is
        // 5399.
        int interval = endSeconds - nowSeconds;
        AppLog.log("finishedStr:" + finished + "\nfinishedMils:" + endSeconds + "\ncurrentMils:" + nowSeconds + "\ninterval:" + interval);
        String timeStr = TimeUtil.formatSecondsWithSeparator(interval, ":");
        // Three fields separated by ":" are expected in hour, minute, second order; fewer fields
        // would throw on the array index.
        String[] timeArray = timeStr.split(":");
        setDigits(hourView, hourView2, timeArray[0]);
        setDigits(minView1, minView2, timeArray[1]);
        setDigits(secondView1, secondView2, timeArray[2]);
    }

    /**
     * Puts the first two characters of a field into the two views, so "05" puts '0' in digit1 and
     * '5' in digit2; a field shorter than two characters throws.
     */
    public final void setDigits(TextView digit1, TextView digit2, String timeStr) {
        digit1.setText(String.valueOf(timeStr.charAt(0)));
        digit2.setText(String.valueOf(timeStr.charAt(1)));
    }

    public void setResultCallback(Utils.Consumer<Boolean> resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * Close dismisses before reporting false.
     */
    private void onCloseClicked(View view) {
        dismiss();
        if (resultCallback != null) {
            resultCallback.accept(false);
        }
    }

    /**
     * Same outcome as close: dismiss, then false.
     */
    private void onNextClicked(View view) {
        dismiss();
        if (resultCallback != null) {
            resultCallback.accept(false);
        }
    }
}
