package com.sysaza.yinyuepai.ui.dialog.ai;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.b2_2;
import com.blankj.utilcode.util.u1_2;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceTmpApi;
import com.sysaza.yinyuepai.utils.GlideUtils;
import com.sysaza.yinyuepai.utils.PictureSelectorUtil;

import java.util.List;

import me.ToastUtil;

import click.SingleClick;

import razerdp.basepopup.BasePopupWindow;

/**
 * Edits a voice template's title and header image. Save passes a new AiVoiceTmpData holding only
 * the id, the title and an optional icon.
 */
public class EditTimbreDialog extends BasePopupWindow {
    public final EditText nameEdit;
    public String headerPath;
    public final ImageView headerView;

    public b2_2.b_2<AiVoiceTmpApi.AiVoiceTmpData> saveListener;

    public EditTimbreDialog(Context context, AiVoiceTmpApi.AiVoiceTmpData voice) {
        super(context, 0, 0, 0);
        T0(R.layout.dialog_edit_voice);
        H1(Gravity.CENTER);

        nameEdit = findViewById(R.id.et_nickname);
        headerView = findViewById(R.id.ivHeader);

        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                n();
            }
        });

        headerView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                PictureSelectorUtil.getInstance()
                        .selectImageWithPermission(r(), this::onPicked);
            }


            // An empty result leaves headerPath and the preview as they were. Only the first path
            // is kept.
            private void onPicked(List<String> paths) {
                if (paths.isEmpty()) {
                    return;
                }
                headerPath = paths.get(0);
                Activity activity = EditTimbreDialog.this.r();
                GlideUtils.loadImageWithOptionsAndRadius(activity, headerPath, headerView, 5, 0);
            }
        });

        bindVoice(voice);
    }

    public void bindVoice(AiVoiceTmpApi.AiVoiceTmpData voice) {
        nameEdit.setText(voice.getTitle());
        // Reset on every bind so that a path picked earlier is not saved with this voice. The
        // preview goes back to the add-photo image.
        headerPath = "";
        GlideUtils.loadResourceImage(r(), R.drawable.ic_voice_add_photo, headerView, 5);

        findViewById(R.id.tvSave).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // It counts as a change when u1_2.a finds the titles unequal or a header was
                // picked. Otherwise the method returns before n() and the listener.
                String nickname = nameEdit.getText().toString();
                /* 检测是否修改了，如果修改了返回更换了哪些东西 */
                if (u1_2.a(voice.getTitle(), nickname)
                        && u1_2.g(headerPath)) {
                    ToastUtil.show("无任何修改");
                    return;
                }

                AiVoiceTmpApi.AiVoiceTmpData modifiedVoice = new AiVoiceTmpApi.AiVoiceTmpData();

                n();
                modifiedVoice.setId(voice.getId());
                // Falls back to the old title when u1_2.g(nickname) is true.
                modifiedVoice.setTitle(u1_2.g(nickname) ? voice.getTitle() : nickname);
                if (!u1_2.g(headerPath)) {
                    modifiedVoice.setIcon(headerPath);
                }

                if (saveListener != null) {
                    saveListener.accept(modifiedVoice);
                }
            }
        });
    }

    public void setSaveListener(b2_2.b_2<AiVoiceTmpApi.AiVoiceTmpData> saveListener) {
        this.saveListener = saveListener;
    }
}
