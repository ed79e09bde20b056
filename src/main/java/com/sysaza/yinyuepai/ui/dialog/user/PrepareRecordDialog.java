/*
 * Bottom popup with three recording tips shown before recording: a quiet room, tone and emotion,
 * and recording length. Confirm dismisses and then runs onConfirm, while close only dismisses. The
 * length tip's minimum and maximum come from ConfigUtil for the import type passed in. The show
 * and dismiss animations slide the popup in from the bottom and out to the bottom. It follows the
 * same structure as PrepareImportDialog but uses its own layout and tip list.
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

public class PrepareRecordDialog extends BasePopupWindow {
    /**
     * Created with the dialog and attached to the list in bindRecords.
     */
    public final PrepareRecordAdapter adapter = new PrepareRecordAdapter();
    public Runnable onConfirm;

    public PrepareRecordDialog(Context context, int importType) {
        super(context);
        setContentView(R.layout.dialog_prepare_record);
        // importType is passed to ConfigUtil to get the minimum and maximum shown in the third tip.
        bindRecords(importType);
        setPopupGravity(Gravity.BOTTOM);
        // onConfirm is read at click time, so it can be set after construction; when null, confirm
        // behaves like close.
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
        items.add(new PrepareRecordInfo(R.drawable.ic_prepare1, "找一处安静的地方", "请在回声和背景噪声尽可能小的房间中录音。"));
        items.add(new PrepareRecordInfo(R.drawable.ic_prepare2, "语气和情感", "在录制时，语气和情感也将一起录制，请按照期望的效果进行朗读。"));
        // Unlike the import tip, the minimum comes first here, so limits of 10 and 60 read as at
        // least 10 seconds and at most 60 seconds.
        items.add(new PrepareRecordInfo(R.drawable.ic_prepare3, "音频录制时长", String.format(Locale.getDefault(), "录制的音频最短不低于%d秒，最长不超过%d秒。", ConfigUtil.getInstance().getMinDuration(importType), ConfigUtil.getInstance().getMaxDuration(importType))));
        // setList replaces the adapter contents with these three entries.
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
