/*
 * A centered edit popup for a task's title and header image, plus an emo title that applies only
 * when the sub-item has a task id. The constructor wires the views and then calls bindData, which
 * fills the fields and installs a save handler that closes over the passed TaskQueryData and
 * SpkReprintGroupSub. On save the handler builds fresh copies that hold only changed or fallback
 * values, and it rejects the save with a toast when nothing differs. Otherwise it dismisses and
 * passes both copies as a Pair to confirmListener.
 */
package com.sysaza.yinyuepai.ui.dialog.ai;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.ai.SpkReprintGroup;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;
import com.sysaza.yinyuepai.utils.GlideUtils;
import com.sysaza.yinyuepai.utils.PictureSelectorUtil;

import kotlin.Pair;

import java.util.List;

import com.hjq.toast.Toaster;

import aop.SingleClick;

import razerdp.basepopup.BasePopupWindow;

public class EditCustomDialog extends BasePopupWindow {
    public final EditText nicknameEdit;
    public final ImageView headerView;
    public final Group emoGroup;

    public final EditText emoEdit;
    /**
     * The image-picker callback writes this and the save handler reads it. bindData never resets
     * it.
     */
    public String headerPath;

    /**
     * Receives the Pair built on save. Its second half is an empty SpkReprintGroupSub when the
     * bound sub had no task id.
     */
    public Utils.Consumer<Pair<TaskQueryData, SpkReprintGroup.SpkReprintGroupSub>> confirmListener;

    public EditCustomDialog(Context context, TaskQueryData taskData, SpkReprintGroup.SpkReprintGroupSub subData) {
        super(context);
        setContentView(R.layout.dialog_edit_custom);
        setPopupGravity(Gravity.CENTER);

        nicknameEdit = findViewById(R.id.et_nickname);
        headerView = findViewById(R.id.ivHeader);
        setAutoShowKeyboard(nicknameEdit, true);

        ImageView clearButton = findViewById(R.id.ivClose);
        nicknameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button follows the current text: shown when s is non-null and
                // StringUtils.isEmpty(s) is false, hidden otherwise.
                clearButton.setVisibility(s != null && !StringUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
            }
        });
        clearButton.setOnClickListener(this::clearNickname);
        findViewById(R.id.ivVoiceClose).setOnClickListener(new View.OnClickListener() {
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
                // An empty list leaves the previous header and headerPath in place. Otherwise only
                // the first path is used.
                if (paths.isEmpty()) {
                    return;
                }
                // headerPath stays null until a pick. Save sets an icon only when
                // StringUtils.isEmpty(headerPath) is false.
                headerPath = paths.get(0);
                Activity activity = EditCustomDialog.this.getContext();
                GlideUtils.loadImageWithOptionsAndRadius(activity, headerPath, headerView, 5, 0);
            }
        });
        emoEdit = findViewById(R.id.etEmo);
        ImageView emoEditButton = findViewById(R.id.ivEmoTmpEdit);
        // Tapping the emo field forwards to the edit icon, so both routes end in prepareEditText
        // on emoEdit.
        emoEdit.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                emoEditButton.performClick();
            }
        });
        emoEditButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                prepareEditText(emoEdit);
            }
        });
        emoGroup = findViewById(R.id.groupEmo);
        bindData(taskData, subData);
    }

    private void clearNickname(View view) {
        nicknameEdit.setText("");
    }

    /**
     * Turns the field into an active editor: the cursor is shown, the field becomes focusable and
     * selectable, the caret moves to the end of the text, focus is requested, and then the
     * keyboard is opened through showSoftKeyboard.
     */
    public final void prepareEditText(EditText editText) {
        editText.setCursorVisible(true);
        editText.setFocusable(true);
        editText.setTextIsSelectable(true);
        editText.setSelection(editText.getText().length());
        editText.requestFocus();
        showSoftKeyboard(editText);
    }

    /**
     * taskData.getTitle() must be non-null, because its length places the caret. Each call
     * installs a new save handler on tvSave that replaces the previous one, so the handler
     * compares against the data from the latest bind.
     */
    public void bindData(TaskQueryData taskData, SpkReprintGroup.SpkReprintGroupSub subData) {
        nicknameEdit.setText(taskData.getTitle());
        nicknameEdit.setSelection(taskData.getTitle().length());

        // The emo section shows only when StringUtils.isEmpty(subData.getTaskId()) is false. Save repeats that
        // test to choose its change check.
        emoGroup.setVisibility(StringUtils.isEmpty(subData.getTaskId()) ? View.GONE : View.VISIBLE);
        if (!StringUtils.isEmpty(subData.getTaskId())) {
            emoEdit.setText(subData.getTitle());
        }
        findViewById(R.id.tvSave).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                String nickname = nicknameEdit.getText().toString();

                // Only the task id, the resulting title and, if an image was picked, the icon go
                // into this new object. taskData itself is never modified.
                TaskQueryData modifiedTaskData = new TaskQueryData();
                modifiedTaskData.setTaskId(taskData.getTaskId());
                // Falls back to the original title when StringUtils.isEmpty(nickname) is true.
                modifiedTaskData.setTitle(StringUtils.isEmpty(nickname) ? taskData.getTitle() : nickname);
                if (!StringUtils.isEmpty(headerPath)) {
                    modifiedTaskData.setIcon(EditCustomDialog.this.headerPath);
                }

                SpkReprintGroup.SpkReprintGroupSub modifiedSubData = new SpkReprintGroup.SpkReprintGroupSub();
                // Example without a sub task id: the bound title is "Song", the field is cleared
                // to empty and nothing was picked. The title then falls back to "Song", which
                // equals the original, so the toast stops the save.
                if (StringUtils.isEmpty(subData.getTaskId())) {
                    if (StringUtils.equals(taskData.getTitle(), modifiedTaskData.getTitle()) && StringUtils.isEmpty(headerPath)) {
                        Toaster.show("无任何修改");
                        return;
                    }
                } else {
                    // With a sub task id the emo field joins the check, and an empty emo or one
                    // equal to the bound sub title counts as unchanged. For example, a bound
                    // "calm" with the field set to "happy" lets the save go through even when the
                    // title and header are untouched.
                    String editEmo = emoEdit.getText().toString();
                    if (StringUtils.equals(taskData.getTitle(), modifiedTaskData.getTitle()) && StringUtils.isEmpty(headerPath) && (StringUtils.isEmpty(editEmo) || StringUtils.equals(subData.getTitle(), editEmo))) {
                        Toaster.show("无任何修改");
                        return;
                    }
                    modifiedSubData.setTaskId(subData.getTaskId());
                    // An emptied emo field keeps the old sub title instead of sending an empty
                    // one.
                    modifiedSubData.setTitle(StringUtils.isEmpty(editEmo) ? subData.getTitle() : editEmo);
                }

                // The no-change paths return before this, so dismiss() and the listener run only when
                // something changed.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.accept(new Pair<>(modifiedTaskData, modifiedSubData));
                }
            }
        });
    }

    public void setConfirmListener(Utils.Consumer<Pair<TaskQueryData, SpkReprintGroup.SpkReprintGroupSub>> confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Returns quietly when the view or the InputMethodManager is null. Otherwise it requests the
     * soft input with the SHOW_FORCED flag.
     */
    public final void showSoftKeyboard(View v) {
        if (v == null) return;
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }
}
