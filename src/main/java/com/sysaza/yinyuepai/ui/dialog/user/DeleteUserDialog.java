/*
 * Two-button popup with a settable message. Taps go to the DeleteListener along with the dialog
 * itself and never dismiss it on their own. Outside taps are ignored behind an overlay mask.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sysaza.yinyuepai.R;

import razerdp.basepopup.BasePopupWindow;

public class DeleteUserDialog extends BasePopupWindow {
    public final TextView contentText;

    public interface DeleteListener{
        void onLeftClick(DeleteUserDialog dialog);
        void onRightClick(DeleteUserDialog dialog);
    }
    /**
     * Nullable; while it is null, both buttons do nothing.
     */
    public DeleteListener listener;
    public DeleteUserDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_delete_user);
        setOverlayMask(true);
        setOutSideDismiss(false);
        contentText = findViewById(R.id.tv_content);
        findViewById(R.id.tv_left).setOnClickListener(this::onLeftClick);
        findViewById(R.id.tv_right).setOnClickListener(this::onRightClick);
    }

    private void onLeftClick(View view){
        if (listener != null) listener.onLeftClick(this);
    }

    private void onRightClick(View view){
        if (listener != null) listener.onRightClick(this);
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    public DeleteUserDialog setContent(String content){
        this.contentText.setText(content);
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared on destroy, so the popup no longer holds the caller's listener.
        listener = null;
    }
}
