/*
 * A centered upgrade prompt listing VIP equities, with a confirm action. The constructor wires the
 * close and confirm buttons. It then fills a RecyclerView with loadEquities(equityPos), which
 * reads ConfigUtil's equity list and keeps the entries matching the position's type. The
 * one-argument constructor uses EquityPos.UPGRADE. Although centered, the popup slides in from the
 * bottom and back out to it.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import adapter.UpgradeEquityAdapter;

import androidx.recyclerview.widget.RecyclerView;

import aop.SingleClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.utils.ConfigUtil;

import decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import razerdp.basepopup.BasePopupWindow;

public class UpgradeVipDialog extends BasePopupWindow {

    /**
     * Set through the field or setConfirmAction. It runs only after a confirm tap and after
     * dismiss().
     */
    public Runnable confirmAction;

    public UpgradeVipDialog(Context context){
        // Delegates with EquityPos.UPGRADE, so only equities of that position's type are listed.
        this(context, CommonConfigApi.EquityPos.UPGRADE);
    }

    public UpgradeVipDialog(Context context, CommonConfigApi.EquityPos equityPos) {
        super(context);
        setContentView(R.layout.dialog_upgrade_vip);
        setPopupGravity(Gravity.CENTER);
        findViewById(R.id.ivUpgradeClose).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dismiss();
            }
        });


        // 确认按钮
        findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dismiss();
                // Without confirmAction set, confirm only calls dismiss(), the same as the close icon.
                if (confirmAction != null) confirmAction.run();
            }
        });


        // The adapter is attached before the list is supplied, so setList below populates a view
        // already bound to it.
        RecyclerView srvEquity = findViewById(R.id.srv_equity);
        UpgradeEquityAdapter equityAdapter = new UpgradeEquityAdapter();
        srvEquity.setAdapter(equityAdapter);
        // The decoration gets 0 dp as its first spacing and 20 dp as its second. Both utilities
        // convert dp to pixels.
        srvEquity.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(0f), SizeUtils.dp2px(20f)));
        // The list is read once at construction, so later config changes appear only in a newly
        // created dialog.
        equityAdapter.setList(loadEquities(equityPos));
    }

    /**
     * Returns a new list holding only entries whose getType() equals the position's getType().
     * For example, entries typed 1, 2, 1 filtered for type 1 yield the first and third. Null or
     * empty config yields an empty list, never null.
     */
    public final List<CommonConfigApi.VipEquity> loadEquities(CommonConfigApi.EquityPos equityPos) {
        List<CommonConfigApi.VipEquity> vipEquityList = ConfigUtil.getInstance().getVipEquityList();
        // 处理空指针
        if (vipEquityList == null || vipEquityList.isEmpty()) {
            return new ArrayList<>();
        }
        return vipEquityList
                .stream()
                .filter(it -> {
                    return it.getType() == equityPos.getType(); // 筛选条件
                })
                .collect(Collectors.toList());
    }

    /**
     * Slides out toward the bottom, matching the show animation's entry from the bottom.
     */
    @Override
    public Animation onCreateDismissAnimation() {
        return new razerdp.util.animation.AnimationHelper.AnimationBuilder()
                .withTranslation(razerdp.util.animation.TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        return new razerdp.util.animation.AnimationHelper.AnimationBuilder()
                .withTranslation(razerdp.util.animation.TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    /**
     * Replaces any earlier action. Null makes confirm behave like the close icon.
     */
    public void setConfirmAction(Runnable confirmAction) {
        this.confirmAction = confirmAction;
    }
}
