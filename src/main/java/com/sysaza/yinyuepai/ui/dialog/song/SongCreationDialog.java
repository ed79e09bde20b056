/*
 * Shows the dialog_text_creation layout as a popup that slides in from and out to the bottom, with
 * ivClose as its only control.
 */
package com.sysaza.yinyuepai.ui.dialog.song;

import android.content.Context;
import android.view.animation.Animation;

import com.sysaza.yinyuepai.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * Shows dialog_text_creation with a close button only, using the same builder setup in
 * onCreateDismissAnimation/onCreateShowAnimation as the other song dialogs.
 */
public class SongCreationDialog extends BasePopupWindow {
    /**
     * Unlike the other song dialogs, no popup gravity is set, so placement is left to
     * BasePopupWindow's default while the animations still move vertically.
     */
    public SongCreationDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_text_creation);
        findViewById(R.id.ivClose).setOnClickListener((v)->{
            dismiss();
        });
    }
    @Override
    public Animation onCreateDismissAnimation() {
        // Slides out downward when dismissed.
        AnimationHelper.AnimationBuilder builder = new AnimationHelper.AnimationBuilder();
        builder.withTranslation(TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Slides in from the bottom when shown.
        AnimationHelper.AnimationBuilder builder = new AnimationHelper.AnimationBuilder();
        builder.withTranslation(TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }
}
