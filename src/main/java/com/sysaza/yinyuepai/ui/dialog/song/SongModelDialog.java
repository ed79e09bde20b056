/*
 * Lets the user pick a song sub-model from the configured list in a bottom popup. The constructor
 * reads the last saved model from MMKV under "SONG_MODEL". For logged-in users it preselects the
 * list entry with the same key, and otherwise entry 0 is marked. An item click moves the
 * selection, saves it back under that key and passes it to listener. A VIP model tapped by a guest
 * instead dismisses and opens UpgradeVipDialog, whose confirm action starts VipActivity. ivClose
 * reports null to the listener.
 */
package com.sysaza.yinyuepai.ui.dialog.song;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import app.music.adapter.SongModelAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.ui.activity.vip.VipActivity;
import com.sysaza.yinyuepai.ui.dialog.user.UpgradeVipDialog;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import androidx.annotation.NonNull;

import java.util.List;

import aop.SingleClick;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SongModelDialog extends BasePopupWindow {
    /**
     * Index into the config list of the highlighted model. It stays 0 when nothing saved matches.
     */
    public int selectedIndex = 0;
    public Utils.Consumer<CommonConfigApi.SongSubModel> listener;

    public SongModelDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_simple_model);
        // Outside touches are turned off for dismissal, so the usual exits are ivClose or an item
        // click.
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        setPopupGravity(Gravity.BOTTOM);
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);

        CommonConfigApi.SongSubModel selectedModel = MMKV.defaultMMKV().decodeParcelable("SONG_MODEL", CommonConfigApi.SongSubModel.class);
        List<CommonConfigApi.SongSubModel> list = ConfigUtil.getInstance().getSongSubModels();
        // With a null or empty list the constructor stops here and initModelList never runs, so no
        // adapter is attached and only the close button responds.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The saved model is honoured only while logged in. Entries are filtered by key, each
        // match is mapped to its list index, and the first one becomes selectedIndex. Example: a
        // saved key found at index 2 sets selectedIndex to 2.
        if (selectedModel != null && UserUtils.isLogin()) {
            list.stream().filter((item) -> SongModelDialog.isSameModel(selectedModel, item))
                    .map(list::indexOf)
                    .findFirst()
                    .ifPresent(this::onIndexSelected);
        }

        initModelList(list);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = new AnimationHelper.AnimationBuilder();
        builder.withTranslation(TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = new AnimationHelper.AnimationBuilder();
        builder.withTranslation(TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }

    public final void initModelList(List<CommonConfigApi.SongSubModel> list) {
        RecyclerView rvModel = findViewById(R.id.rvModel);
        SongModelAdapter adapter = new SongModelAdapter();
        rvModel.setAdapter(adapter);
        // Marks the entry before handing the list over, so the highlight shows on the first draw.
        // selectedIndex is 0 or an index taken from this same non-empty list.
        list.get(selectedIndex).setSelected(true);
        adapter.setList(list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                // The old row is cleared and selectedIndex moved before the VIP check. After a
                // guest's VIP tap, selectedIndex holds that row while no row is marked selected.
                adapter.getItem(selectedIndex).setSelected(false);
                adapter.notifyItemChanged(selectedIndex);
                selectedIndex = position;
                // getIsVip() == 1 plus no login sends the user to the upgrade dialog. Nothing is
                // saved and the listener is not called.
                if (adapter.getItem(position).getIsVip() == 1 && !UserUtils.isLogin()) {
                    dismiss();
                    showUpgradeVipDialog();
                    return;
                }
                adapter.getItem(selectedIndex).setSelected(true);
                adapter.notifyItemChanged(selectedIndex);
                // Saved before the listener runs, so the next dialog built can preselect this
                // model.
                MMKV.defaultMMKV().encode("SONG_MODEL", adapter.getItem(selectedIndex));
                if (listener != null) {
                    listener.accept(adapter.getItem(selectedIndex));
                }
                dismiss();
            }
        });
    }

    public final void showUpgradeVipDialog() {
        // confirmAction is assigned after showPopupWindow. It opens VipActivity from this popup's
        // context.
        UpgradeVipDialog dialog = new UpgradeVipDialog(getContext(), CommonConfigApi.EquityPos.HOME);
        dialog.showPopupWindow();
        dialog.confirmAction = ()->openVipActivity();
    }
    /**
     * Null tells the caller the dialog was closed without choosing a model.
     */
    private void onCloseClick(View view) {
        if (listener != null) {
            listener.accept(null);
        }
        dismiss();
    }

    private static boolean isSameModel(CommonConfigApi.SongSubModel selectedModel, CommonConfigApi.SongSubModel item) {
        // Models are matched by key alone. Other fields of the saved copy are ignored.
        return selectedModel.getKey() == item.getKey();
    }

    private void onIndexSelected(Integer integer) {
        this.selectedIndex = integer;
    }

    private void openVipActivity() {
        getContext().startActivity(new Intent(getContext(), VipActivity.class));
    }

    public void setListener(Utils.Consumer<CommonConfigApi.SongSubModel> listener) {
        this.listener = listener;
    }
}
