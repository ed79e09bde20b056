/*
 * Bottom popup that lists preparation tips before importing audio and then hands control back
 * through onConfirm. The constructor fills a RecyclerView with two tips, one on audio content and
 * one on allowed length. The length limits come from ConfigUtil for the given import type. Confirm
 * dismisses and then runs onConfirm if it is set; close only dismisses. The show and dismiss
 * animations slide the popup in from the bottom and out to the bottom.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.PrepareRecordInfo;
import com.sysaza.yinyuepai.utils.ConfigUtil;

import adapter.PrepareRecordAdapter;

import java.util.ArrayList;
import java.util.Locale;

import aop.SingleClick;

import decoration.SpaceItemDecoration;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PrepareImportDialog extends BasePopupWindow {
    /**
     * Created with the dialog and attached to the list in bindRecords, where setList replaces its
     * contents.
     */
    public final PrepareRecordAdapter adapter = new PrepareRecordAdapter();
    public Runnable onConfirm;

    public PrepareImportDialog(Context context, int importType) {
        super(context);
        setContentView(R.layout.dialog_prepare_import);
        // importType is passed to ConfigUtil to get the limits shown in the text.
        bindRecords(importType);
        setPopupGravity(Gravity.BOTTOM);
        // onConfirm is read at click time, so setOnConfirm can be called after construction; when
        // null, confirm only dismisses.
        findViewById(R.id.ivRecordConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dismiss();
                if (onConfirm != null) {
                    onConfirm.run();
                }
            }
        });
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = new AnimationHelper.AnimationBuilder();
        builder.withTranslation(TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    public final void bindRecords(int importType) {
        RecyclerView recyclerView = findViewById(R.id.srvPrepare);
        // The decoration gets spacing values of 0 dp and 20 dp, converted to pixels.
        recyclerView.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(0.0F), SizeUtils.dp2px(20.0F)));
        recyclerView.setAdapter(adapter);
        ArrayList<PrepareRecordInfo> items = new ArrayList<>();
        items.add(new PrepareRecordInfo(R.drawable.ic_import_prepare1, "音频要求", "请上传纯人声、使用中文讲话且音质清晰的音频，请勿上传唱歌的音频。"));
        // This format puts the maximum first and the minimum second, so limits of 60 and 10 read
        // as at most 60 seconds and at least 10 seconds.
        items.add(new PrepareRecordInfo(R.drawable.ic_import_prepare2, "音频时长", String.format(Locale.getDefault(), "合成的音频最长不超过%d秒，最短不低于%d秒，长音频可进行编辑后上传定制。", ConfigUtil.getInstance().getMaxDuration(importType), ConfigUtil.getInstance().getMinDuration(importType))));
        // setList replaces the adapter contents with these two entries.
        adapter.setList(items);
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = new AnimationHelper.AnimationBuilder();
        builder.withTranslation(TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }

    public void setOnConfirm(Runnable onConfirm) {
        this.onConfirm = onConfirm;
    }
}
