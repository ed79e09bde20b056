/*
 * Two-button confirmation popup whose title, message and button images are set through chained
 * setters that each return the dialog. Button taps are forwarded to the ConfirmListener along with
 * the dialog itself. The popup does not close on its own, so the listener decides whether to call
 * dismiss. Outside taps are ignored, and a mask covers the screen behind it.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysaza.yinyuepai.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmDialog extends BasePopupWindow {
    public final TextView contentText;
    public final TextView titleText;

    public interface ConfirmListener {
        void onLeftClick(ConfirmDialog dialog);

        void onRightClick(ConfirmDialog dialog);
    }
    /**
     * Public and nullable; taps made while it is null do nothing.
     */
    public ConfirmListener listener;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public ConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        setOverlayMask(true);
        setOutSideDismiss(false);
        contentText = findViewById(R.id.tv_content);
        leftIcon = findViewById(R.id.tv_left);
        rightIcon = findViewById(R.id.tv_right);
        titleText = findViewById(R.id.tvTitle);
        leftIcon.setOnClickListener(this::onLeftClick);
        rightIcon.setOnClickListener(this::onRightClick);
    }

    private void onLeftClick(View view) {
        if (listener != null) {
            listener.onLeftClick(this);
        }
    }

    private void onRightClick(View view) {
        if (listener != null) {
            listener.onRightClick(this);
        }
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public ConfirmDialog setContent(String content){
        contentText.setText(content);
        return this;
    }
    public ConfirmDialog setLeftIcon(int resId){
        this.leftIcon.setImageResource(resId);
        return this;
    }
    public ConfirmDialog setRightIcon(int resId){
        this.rightIcon.setImageResource(resId);
        return this;
    }

    /**
     * Same effect as setContent, since both write to the tv_content view.
     */
    public ConfirmDialog setContentText(String contentText) {
        this.contentText.setText(contentText);
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the popup is destroyed, so it no longer holds the caller's listener.
        listener = null;
    }

    public ConfirmDialog setTitle(String title){
        this.titleText.setText(title);
        return this;
    }
}
