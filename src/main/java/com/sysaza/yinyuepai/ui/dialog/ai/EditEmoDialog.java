/*
 * A centered popup for editing the emotion word of one AudioData. bindAudio fills the field and
 * installs the confirm handler. That handler rejects an empty word; otherwise it dismisses, writes
 * the word into the same AudioData object and passes that object to confirmListener. A clear icon,
 * visible only while the field has text, empties the field, and a cancel icon just dismisses.
 */
package com.sysaza.yinyuepai.ui.dialog.ai;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.AudioData;

import aop.SingleClick;

import razerdp.basepopup.BasePopupWindow;

public class EditEmoDialog extends BasePopupWindow {
    public final EditText emoWordEdit;
    /**
     * Receives the bound AudioData itself, not a copy, after its emo name has been overwritten.
     */
    public Utils.Consumer<AudioData> confirmListener;

    public EditEmoDialog(Context context, AudioData audio) {
        super(context);
        setContentView(R.layout.dialog_edit_emo);
        setPopupGravity(Gravity.CENTER);

        emoWordEdit = findViewById(R.id.et_nickname);
        setAutoShowKeyboard(emoWordEdit, true);

        ImageView clearButton = findViewById(R.id.ivClear);
        emoWordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the clear icon in step with the text and hides it once the field is empty.
                clearButton.setVisibility(s != null && !StringUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
            }
        });
        clearButton.setOnClickListener(this::clearWord);
        findViewById(R.id.ivCancel).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        bindAudio(audio);
    }

    private void clearWord(View view) {
        emoWordEdit.setText("");
    }


    /**
     * audio.getEmoName() must be non-null, because its length places the caret at the end. Calling
     * this again replaces the confirm handler, so the audio from the latest bind is the one that
     * gets updated.
     */
    public void bindAudio(AudioData audio) {
        emoWordEdit.setText(audio.getEmoName());
        emoWordEdit.setSelection(audio.getEmoName().length());

        findViewById(R.id.ivConfirm).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                String emoWord = emoWordEdit.getText().toString();
                // When StringUtils.isEmpty is true for the word, a toast is shown and the method returns. audio
                // stays unchanged and dismiss() is not called.
                if (StringUtils.isEmpty(emoWord)) {
                    ToastUtils.showShort("情绪词不能为空");
                    return;
                }
                // Unlike EditCustomDialog, there is no unchanged check here. Confirming the same
                // word still updates audio and notifies the listener.
                dismiss();
                audio.setEmoName(emoWord);
                if (confirmListener != null) {
                    confirmListener.accept(audio);
                }
            }
        });
    }

    public void setConfirmListener(Utils.Consumer<AudioData> confirmListener) {
        this.confirmListener = confirmListener;
    }
}
