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
 * Bottom sheet of upload tips for imported audio. onConfirm runs after it is dismissed through the
 * confirm button.
 */
public class PrepareImportDialog extends BasePopupWindow {
    public final PrepareRecordAdapter adapter = new PrepareRecordAdapter();
    public Runnable onConfirm;

    public PrepareImportDialog(Context context, int duration) {
        super(context, 0, 0, 0);
        T0(R.layout.dialog_prepare_import);
        // duration is passed to ConfigUtil to get the limits shown in the text.
        bindRecords(duration);
        H1(80);
        findViewById(R.id.ivRecordConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Dismissal happens before onConfirm, so anything onConfirm opens appears after
                // this sheet closes.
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
        items.add(new PrepareRecordInfo(R.drawable.ic_import_prepare1, "音频要求", "请上传纯人声、使用中文讲话且音质清晰的音频，请勿上传唱歌的音频。"));
        // The sentence names the maximum first, so the argument order is max then min. Swapping
        // them would show the limits in reverse.
        items.add(new PrepareRecordInfo(R.drawable.ic_import_prepare2, "音频时长", String.format(Locale.getDefault(), "合成的音频最长不超过%d秒，最短不低于%d秒，长音频可进行编辑后上传定制。", ConfigUtil.getInstance().getMaxDuration(duration), ConfigUtil.getInstance().getMinDuration(duration))));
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
