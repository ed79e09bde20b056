/*
 * Popup shown before a paid cover action, laid out by one of the three ConsumesType values passed
 * to the constructor. TYPE_DISCOUNT shows the VIP discount group and the savings line; the other
 * two show the need-VIP group. TYPE_RECHARGE also swaps the background and button images and hides
 * the checkbox. The main button either opens RechargeActivity for the recharge type, or stores the
 * current time when the checkbox is ticked and runs confirmCallback. The open-VIP image closes the
 * popup and starts VipActivity.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.SpanUtils;
import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.ui.activity.user.RechargeActivity;
import com.sysaza.yinyuepai.ui.activity.vip.VipActivity;
import com.sysaza.yinyuepai.utils.CurrencyUtils;

import androidx.annotation.NonNull;

import aop.SingleClick;

import razerdp.basepopup.BasePopupWindow;

import util.TextPaintUtil;

/**
 * desc   : 消耗金币弹框
 */
public class ConsumesGoldDialog extends BasePopupWindow {

    /**
     * Runs only from the main button and only for types other than TYPE_RECHARGE; when it is null,
     * the tap just closes the popup.
     */
    public Runnable confirmCallback;

    public ConsumesGoldDialog(Context context, int type) {
        super(context);
        setContentView(R.layout.dialog_consumes_gold);
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);
        ((ImageView) findViewById(R.id.ivBg)).setImageResource(type == ConsumesType.TYPE_RECHARGE ? R.drawable.bg_consumes_gold_none: R.drawable.bg_consumes_gold);
        ImageView tvOpenVip = findViewById(R.id.tvOpenVip);
        tvOpenVip.setImageResource(type == ConsumesType.TYPE_RECHARGE ? R.drawable.ic_open_vip2: R.drawable.ic_open_vip1);
        tvOpenVip.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
                getContext().startActivity(new Intent(getContext(), VipActivity.class));
            }
        });
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {dismiss();}
        });
        Group groupDiscount = findViewById(R.id.groupVipDiscount);
        groupDiscount.setVisibility(type == ConsumesType.TYPE_DISCOUNT ? View.VISIBLE : View.GONE);
        Group groupNeedVip = findViewById(R.id.groupNeedVip);
        groupNeedVip.setVisibility(type == ConsumesType.TYPE_DISCOUNT ? View.GONE : View.VISIBLE);
        CheckBox checkBox = findViewById(R.id.checkBox);
        // INVISIBLE rather than GONE keeps the checkbox's space in the layout for the recharge
        // type.
        checkBox.setVisibility(type == ConsumesType.TYPE_RECHARGE ? View.INVISIBLE : View.VISIBLE);
        ImageView tvToMake = findViewById(R.id.ivToMake);
        tvToMake.setImageResource(type == ConsumesType.TYPE_RECHARGE ? R.drawable.btn_recharge : R.drawable.btn_cover_song);
        tvToMake.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
                // The recharge type returns here, so the checkbox and confirmCallback are never
                // used for it.
                if (type == ConsumesType.TYPE_RECHARGE) {
                    getContext().startActivity(new Intent(getContext(), RechargeActivity.class));
                    return;
                }
                if (checkBox.isChecked()) {
                    // The time is stored in seconds since the epoch, cast to int: 1234567890123 ms
                    // becomes 1234567890.
                    MMKV.defaultMMKV().putInt("ConsumesGoldInterval", (int) (System.currentTimeMillis() / 1000));
                }
                // Called after dismiss, so the popup is already closing when the callback runs.
                if (confirmCallback != null) confirmCallback.run();
            }
        });
        // 初始化原价与会员价格
        initVipExistGold(type);
        TextView tvRawConsumes = findViewById(R.id.tvRawConsumes);
        tvRawConsumes.setText(String.valueOf(CurrencyUtils.getOriginalPrice()));
        TextView tvVipConsumes = findViewById(R.id.tvVipConsumes);
        tvVipConsumes.setText(String.valueOf(CurrencyUtils.getVipOriginalPrice()));
        initVipDiscountText();
    }

    /**
     * Builds the discount label followed by the VIP price into tvVipDiscount. SpanUtils applies a
     * span to the text appended just before it, so the click span styles only the price number.
     */
    public final void initVipDiscountText() {
        // 初始化文本
        TextView tvVipDiscount = findViewById(R.id.tvVipDiscount);
        // A transparent highlight hides the tap highlight that a clickable span would otherwise
        // draw.
        tvVipDiscount.setHighlightColor(Color.TRANSPARENT);
        SpanUtils spanUtils = SpanUtils.with(tvVipDiscount)
                .append("会员专享折扣：")
                .append(String.valueOf(CurrencyUtils.getVipPrice()));
        // The click handler does nothing; the span exists only so updateDrawState can draw the
        // price at sp_20 size, in red, with no underline.
        ClickableSpan priceSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                int dimen20 = getContext().getResources().getDimensionPixelSize(R.dimen.sp_20);
                ds.setTextSize(dimen20);
                ds.setColor(Color.parseColor("#FFFF5454"));
            }
        };
        spanUtils.setClickSpan(priceSpan);
        spanUtils.create();
    }

    /**
     * Fills tvVipExistGold, visible only for TYPE_DISCOUNT, with the savings text: the original
     * price minus the VIP original price, so 100 and 80 give 20. The click span follows the
     * number, so only the number gets the red style from TextPaintUtil.applyStyle. "金币" is then
     * appended plain before create().
     */
    public final void initVipExistGold(int type) {
        TextView tvVipExistGold = findViewById(R.id.tvVipExistGold);
        tvVipExistGold.setVisibility(type == ConsumesType.TYPE_DISCOUNT ? View.VISIBLE : View.GONE);
        // 初始化文本
        tvVipExistGold.setHighlightColor(Color.TRANSPARENT);
        SpanUtils spanUtils = SpanUtils.with(tvVipExistGold)
                .append("尊贵的会员，此次翻唱为您节省")
                .append(String.valueOf(CurrencyUtils.getOriginalPrice() - CurrencyUtils.getVipOriginalPrice()));
        ClickableSpan savedSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextPaintUtil.applyStyle(ds, false, "#FFFF5454");
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        };
        spanUtils.setClickSpan(savedSpan);
        spanUtils.append("金币").create();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public void setConfirmCallback(Runnable confirmCallback) {
        this.confirmCallback = confirmCallback;
    }


    /**
     * Values passed as the constructor's type. Any other int falls into the non-discount,
     * non-recharge branches, just like TYPE_NEED_VIP.
     */
    public static class ConsumesType {
        /**
         * 会员折扣
         */
        public static final int TYPE_DISCOUNT = 0;

        /**
         * 需要开通会员
         */
        public static final int TYPE_NEED_VIP = 1;

        /**
         * 去充值的提示
         */
        public static final int TYPE_RECHARGE = 2;

    }

}
