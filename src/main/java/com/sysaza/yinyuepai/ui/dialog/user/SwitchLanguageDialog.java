/*
 * A centered notice popup whose text is set through setContent. The close icon and the confirm
 * button both only dismiss it. This code records no choice and changes no setting.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sysaza.yinyuepai.R;

import razerdp.basepopup.BasePopupWindow;

public class SwitchLanguageDialog extends BasePopupWindow {

    public final TextView contentView;

    public SwitchLanguageDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_switch_language);
        setPopupGravity(Gravity.CENTER);

        // May be null if the layout lacks tvContent, which is why setContent checks it.
        contentView = findViewById(R.id.tvContent);

        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Confirm behaves exactly like the close icon; both only call dismiss().
        findViewById(R.id.ivSwitchConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Returns this for chaining. When contentView is null, the text is silently ignored.
     */
    public SwitchLanguageDialog setContent(String content){
        if(contentView != null){
            contentView.setText(content);
        }
        return this;
    }
}
