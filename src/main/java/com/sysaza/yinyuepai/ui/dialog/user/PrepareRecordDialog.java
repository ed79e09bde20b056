package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.r1_2;
import com.blankj.utilcode.util.w_2;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.PrepareRecordInfo;
import com.sysaza.yinyuepai.utils.ConfigUtil;

import adapter.PrepareRecordAdapter;

import java.util.ArrayList;
import java.util.Locale;

import nh.SingleClick;

import ni.SpaceItemDecoration;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.c_2;
import razerdp.util.animation.i_2;

/**
 * Bottom sheet of recording tips. onConfirm runs after it is dismissed through the confirm button;
 * close only dismisses.
 */
public class PrepareRecordDialog extends BasePopupWindow {
    public final PrepareRecordAdapter adapter = new PrepareRecordAdapter();
    public Runnable onConfirm;

    public PrepareRecordDialog(Context context, int duration) {
        super(context, 0, 0, 0);
        T0(R.layout.dialog_prepare_record);
        // duration is passed to ConfigUtil to get the minimum and maximum shown in the third tip.
        bindRecords(duration);
        H1(80);
        findViewById(R.id.ivRecordConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Dismissal comes before onConfirm, so whatever onConfirm starts runs with this
                // sheet already closing.
                n();
                if (onConfirm != null) {
                    onConfirm.run();
                }
            }
        });
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                n();
            }
        });
    }

    @Override
    public Animation h0() {
        c_2.a_2 builder = new c_2.a_2();
        builder.a(i_2.D);
        return builder.h();
    }

    public final void bindRecords(int duration) {
        RecyclerView recyclerView = findViewById(R.id.srvPrepare);
        recyclerView.o(new SpaceItemDecoration(w_2.w(0.0F), r1_2.b(20.0F)));
        recyclerView.setAdapter(adapter);
        ArrayList<PrepareRecordInfo> items = new ArrayList<>();
        items.add(new PrepareRecordInfo(R.drawable.ic_prepare1, "找一处安静的地方", "请在回声和背景噪声尽可能小的房间中录音。"));
        items.add(new PrepareRecordInfo(R.drawable.ic_prepare2, "语气和情感", "在录制时，语气和情感也将一起录制，请按照期望的效果进行朗读。"));
        // This sentence states the minimum first, so the arguments go min then max, the reverse of
        // the import dialog's order.
        items.add(new PrepareRecordInfo(R.drawable.ic_prepare3, "音频录制时长", String.format(Locale.getDefault(), "录制的音频最短不低于%d秒，最长不超过%d秒。", ConfigUtil.getInstance().getMinDuration(duration), ConfigUtil.getInstance().getMaxDuration(duration))));
        adapter.z1(items);
    }

    @Override
    public Animation l0() {
        c_2.a_2 builder = new c_2.a_2();
        builder.a(i_2.z);
        return builder.h();
    }

    public void setOnConfirm(Runnable onConfirm) {
        this.onConfirm = onConfirm;
    }
}
