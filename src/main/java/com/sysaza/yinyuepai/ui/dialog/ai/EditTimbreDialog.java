/*
 * A centered popup for renaming a voice item and choosing a new header image. bindVoice fills the
 * name, empties headerPath and shows a placeholder drawable, then installs a save handler that
 * closes over the bound voice. Saving builds a new AiVoiceTmpData with the original id, the new or
 * fallback title and, if an image was picked, its path as the icon. It then dismisses and hands
 * that object to saveListener.
 */
package com.sysaza.yinyuepai.ui.dialog.ai;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceTmpApi;
import com.sysaza.yinyuepai.utils.GlideUtils;
import com.sysaza.yinyuepai.utils.PictureSelectorUtil;

import java.util.List;

import com.hjq.toast.Toaster;

import aop.SingleClick;

import razerdp.basepopup.BasePopupWindow;

public class EditTimbreDialog extends BasePopupWindow {
    public final EditText nameEdit;
    /**
     * The image-picker callback writes this, and bindVoice resets it to empty, so a pick made
     * before a rebind is discarded.
     */
    public String headerPath;
    public final ImageView headerView;

    public Utils.Consumer<AiVoiceTmpApi.AiVoiceTmpData> saveListener;

    public EditTimbreDialog(Context context, AiVoiceTmpApi.AiVoiceTmpData voice) {
        super(context);
        setContentView(R.layout.dialog_edit_voice);
        setPopupGravity(Gravity.CENTER);

        nameEdit = findViewById(R.id.et_nickname);
        headerView = findViewById(R.id.ivHeader);

        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        headerView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                PictureSelectorUtil.getInstance()
                        .selectImageWithPermission(getContext(), this::onPicked);
            }


            private void onPicked(List<String> paths) {
                // An empty path list changes nothing. Otherwise the first path becomes headerPath
                // and is shown in headerView.
                if (paths.isEmpty()) {
                    return;
                }
                headerPath = paths.get(0);
                Activity activity = EditTimbreDialog.this.getContext();
                GlideUtils.loadImageWithOptionsAndRadius(activity, headerPath, headerView, 5, 0);
            }
        });

        bindVoice(voice);
    }

    public void bindVoice(AiVoiceTmpApi.AiVoiceTmpData voice) {
        nameEdit.setText(voice.getTitle());
        headerPath = "";
        // The placeholder stays until onPicked loads a chosen image over it.
        GlideUtils.loadResourceImage(getContext(), R.drawable.ic_voice_add_photo, headerView, 5);

        findViewById(R.id.tvSave).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // It counts as a change when a non-empty title differs or a header was picked.
                // Otherwise the method returns before dismiss() and the listener.
                String nickname = nameEdit.getText().toString();
                /* 检测是否修改了，如果修改了返回更换了哪些东西 */
                if ((StringUtils.isEmpty(nickname) || StringUtils.equals(voice.getTitle(), nickname))
                        && StringUtils.isEmpty(headerPath)) {
                    Toaster.show("无任何修改");
                    return;
                }

                // Example: with the title "Piano", the field "Piano Solo" and no pick, the result
                // keeps the same id, gets the title "Piano Solo" and has no icon. With the field
                // cleared but an image picked, the title falls back to "Piano" and the icon is
                // set.
                AiVoiceTmpApi.AiVoiceTmpData modifiedVoice = new AiVoiceTmpApi.AiVoiceTmpData();

                dismiss();
                modifiedVoice.setId(voice.getId());
                // Falls back to the old title when StringUtils.isEmpty(nickname) is true.
                modifiedVoice.setTitle(StringUtils.isEmpty(nickname) ? voice.getTitle() : nickname);
                if (!StringUtils.isEmpty(headerPath)) {
                    modifiedVoice.setIcon(headerPath);
                }

                if (saveListener != null) {
                    saveListener.accept(modifiedVoice);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. With none set, a valid save still dismisses the popup.
     */
    public void setSaveListener(Utils.Consumer<AiVoiceTmpApi.AiVoiceTmpData> saveListener) {
        this.saveListener = saveListener;
    }
}
