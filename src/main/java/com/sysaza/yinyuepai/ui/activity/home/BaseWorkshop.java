/*
 * Shared base for workshop list screens that binds a WorkshopAdapter to a RecyclerView and routes
 * taps on each row's child views to sharing, playback, favoriting or VIP prompts. Every child tap
 * first stops MicroService, then sends users who are not logged in to LoginActivity. Favorite
 * changes go through collectWork, whose callback updates the row, re-fetches and stores the
 * favorites list, and refreshes the floating dialog's favorites. Subclasses decide through
 * requiresVip whether removing a favorite needs confirmation and can react in onFavoriteChanged.
 * QQ and WeChat shares first show a teaching dialog unless a SETTING flag is already true, then
 * apply the length limit, start MicroService with the item's video URL and open the target app.
 */
package com.sysaza.yinyuepai.ui.activity.home;

import adapters.WorkshopAdapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import aop.SingleClick;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.http.api.ai.WorkshopTmpApi;
import com.sysaza.yinyuepai.service.MicroService;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.ui.activity.vip.VipActivity;
import com.sysaza.yinyuepai.ui.dialog.user.ConfirmDialog;
import com.sysaza.yinyuepai.ui.dialog.user.QQTeachDialog;
import com.sysaza.yinyuepai.ui.dialog.user.UpgradeVipDialog;
import com.sysaza.yinyuepai.ui.dialog.user.WxTeachDialog;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.FloatDialogUtil;
import com.sysaza.yinyuepai.utils.MMKVUtils;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import log.AppLog;

import share.ShareHelper;
import share.ShareMedia;

import share.ShareAction;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.hjq.toast.Toaster;
import androidx.viewbinding.ViewBinding;

public abstract class BaseWorkshop<T extends ViewBinding> extends AppActivityVB<T> {

    /**
     * A single adapter is shared by all the handlers; setupAdapter must run before any taps
     * arrive.
     */
    public final WorkshopAdapter adapter = new WorkshopAdapter();
    /**
     * Index of the row currently marked as playing; it starts at 0, so the first play tap clears
     * row 0's flag even if that row was not playing.
     */
    public int playingPosition;
    /**
     * Both teaching dialogs are created the first time a share needs them and are reused
     * afterwards.
     */
    public WxTeachDialog wxTeachDialog;
    public QQTeachDialog qqTeachDialog;

    // Share duration gate (1 minute)
    public static final int MAX_SHARE_DURATION_SECONDS = 60;

    /**
     * Subclasses return true to require a confirmation dialog before a favorite is removed.
     */
    public abstract boolean requiresVip();

    public void setupAdapter(RecyclerView rv) {
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // MicroService is stopped on every child tap, before the login check, so a tap by
                // a logged-out user also stops it.
                MicroService.stop(BaseWorkshop.this);
                // The outer adapter field is named explicitly because the callback parameter of
                // the same name hides it.
                WorkshopTmpApi.WorkshopTmpData item = BaseWorkshop.this.adapter.getItem(position);
                if (!UserUtils.isLogin()) {
                    openActivity(LoginActivity.class);
                    return;
                }
                final int id = view.getId();
                if (id == R.id.tvShareQQ) {
                    // Each share waits on the teaching check, which either runs the share at once
                    // or defers it to the dialog's callback.
                    checkQqTeachThen(() -> shareToQq(item));
                } else if(id == R.id.tvShareWx){
                    checkWxTeachThen(() -> shareToWeChat(item));
                }else if(id == R.id.ivStartPlay||id == R.id.tvTitle){
                    //播放列表资源
                    BaseWorkshop.this.adapter.resetPlayState();
                    // The previously playing row is cleared and redrawn, then the tapped row is
                    // marked and redrawn; tapping the same row clears it and sets it again, so it
                    // stays marked.
                    BaseWorkshop.this.adapter.getItem(playingPosition).setPlay(false);
                    BaseWorkshop.this.adapter.notifyItemChanged(playingPosition);
                    playingPosition = position;
                    BaseWorkshop.this.adapter.getItem(playingPosition).setPlay(true);
                    BaseWorkshop.this.adapter.notifyItemChanged(playingPosition);
                }else if(id == R.id.ivFavorite){
                    //调收藏接口
                    int action = item.getIsCollect() == 0 ? 1 : 2;
                    // The action is 1 (add) when isCollect is 0 and 2 (remove) otherwise; only a
                    // removal on a screen that requires VIP asks for confirmation first.
                    if(item.getIsCollect() == 1 && requiresVip()){
                        confirmCancelFavorite(() ->collect(position,action,item));
                    }else{
                        BaseWorkshop.this.collectWork(position,action,item.getId());
                    }
                }else if(id==R.id.ivShare){
                    //分享
                    if(item.getIsVip() == 1 && !UserUtils.isVip()){
                        // VIP-only items stop here for non-VIP users, who get the upgrade dialog
                        // instead of the share.
                        showUpgradeVipDialog();
                        return;
                    }
                    // The item's text is passed as the URL to share, and the empty title makes
                    // shareWorkshop use the app icon as the thumbnail.
                    shareWorkshop(item.getText(),"");
                }
            }

            private void shareToQq(WorkshopTmpApi.WorkshopTmpData item) {
                shareViaQQ(item.getSpkVideo());
            }

            private void shareToWeChat(WorkshopTmpApi.WorkshopTmpData item) {
                shareViaWeChat(item.getSpkVideo());
            }


            private void collect(int position, int action, WorkshopTmpApi.WorkshopTmpData item) {

                BaseWorkshop.this.collectWork(position, action, item.getId());
            }
        });
    }

    public final void collectWork(int position, int action,int id){
        // The id is sent as a string together with the action; the response goes to
        // onCollectResult along with the action and the row index.
        ApiUtil.getInstance().collectSong(this,  action, String.valueOf(id),(data) ->{
            onCollectResult(action, position, data);
        });
    }

    private void onCollectResult(int action, int position, Object data) {
        // Action 1 means a favorite was added, so the row's isCollect becomes 1; any other action
        // is treated as a removal and sets it to 0.
        if (action == 1) {
            Toaster.show(getString(R.string.collect_success));
            updateFavoriteState(position, 1);
        } else {
            Toaster.show(getString(R.string.cancel_collect_success));
            updateFavoriteState(position, 0);
        }
        // After the local row is updated, the whole favorites list is fetched again and stored,
        // and the floating dialog reloads its own copy.
        loadFavorites();

        FloatDialogUtil.getInstance().reloadFavoriteWorks(BaseWorkshop.this);
    }


    /**
     * Hook called after a row's favorite flag changes; it is empty here so subclasses can redraw
     * or remove the row.
     */
    public void onFavoriteChanged(int position) { }

    public void showEmpty() {
        // The rows are cleared before the empty layout is set, so the empty view is what shows.
        adapter.setList(new ArrayList<>());
        adapter.setEmptyView(R.layout.layout_empty);
    }

    public final void loadFavorites() {
        ApiUtil.getInstance().getWorkshopTemplates(this,(list) ->{
            saveFavorites(list);
        });
    }

    public static void saveFavorites(List<?> list){
        MMKVUtils.saveList(list, "USER_FAVORITE_WORK");
    }

    public final void updateFavoriteState(int position, int newValue) {
        adapter.getItem(position).setIsCollect(newValue);
        onFavoriteChanged(position);
    }


    public void openWeChat() {
        // A null launch intent means the app is not installed, and the only result is a toast;
        // openQQ below follows the same pattern.
        Intent miniProgramIntent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (miniProgramIntent == null) {
            Toaster.show("未安装微信哦");
        }else{
            startActivity(miniProgramIntent);
        }
    }

    public void openQQ() {
        Intent miniProgramIntent = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
        if (miniProgramIntent == null) {
            Toaster.show("未安装QQ哦");
        }else{
            startActivity(miniProgramIntent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen clears every row's playing state and stops the adapter's audio.
        adapter.resetPlayState();
        adapter.stopPlaying();
    }

    public final void showUpgradeVipDialog() {
        UpgradeVipDialog dialog = new UpgradeVipDialog(this);
        dialog.showPopupWindow();
        // The confirm action, which opens VipActivity, is assigned after showPopupWindow.
        dialog.confirmAction = this::openVipPage;
    }

    private void openVipPage() {
        startActivity(new Intent(this, VipActivity.class));
    }

    public final void shareWorkshop(String url, String title) {

        // A null or empty URL returns without sharing.
        if(StringUtils.isEmpty(url)){
            return;
        }
        // Builds "<shareH5Url>?url=<encoded url>", so the page receives the item's URL as a query
        // parameter.
        String combined = String.format("%s?url=%s", ConfigUtil.getInstance().getCommon().getUrlPlantShow(), Uri.encode(url));
        UMWeb web = new UMWeb(combined);
        web.setTitle(getString(R.string.app_name));
        // A non-empty title is used as the thumbnail image source; otherwise the app icon is used.
        web.setThumb(StringUtils.isEmpty(title)?new UMImage(this,R.drawable.app_icon):new UMImage(this,title));
        web.setDescription(getString(R.string.app_name_des));
        ShareAction.Builder builder = new ShareAction.Builder(this)
                .withMedia(web);
        // Each share outcome only shows a toast, and on error the throwable's message is shown as
        // it is.
        builder.listener = new ShareHelper.ShareListener() {
            @Override
            public void onResult(ShareMedia plat) {
                Toaster.show(getString(R.string.share_success));
            }

            @Override
            public void onCancel(ShareMedia plat) {
                Toaster.show("分享取消");
            }

            @Override
            public void onError(ShareMedia plat, Throwable error) {
                Toaster.show(error.getMessage());
            }
        };
        builder.share();
    }

    public final void confirmCancelFavorite(Runnable onConfirm) {
        ConfirmDialog queDialog = new ConfirmDialog(this);
        queDialog.titleText.setText("提示");
        queDialog.contentText.setText("是否取消收藏？");
        queDialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(ConfirmDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(ConfirmDialog dialog) {
                dialog.dismiss();
                // The confirm action runs only on the right button and only after the dialog is
                // dismissed; the left button just closes it.
                if (onConfirm != null) {
                    onConfirm.run();
                }
            }
        };
        queDialog.showPopupWindow();
    }

    public final void checkQqTeachThen(Runnable next) {
        final String FILE_NAME = "SETTING";
        final String KEY = "SEND_QQ_TEACH_SHOP";
        MMKV mmkv = MMKV.mmkvWithID(FILE_NAME);
        // When the SETTING flag is already true the share runs immediately; otherwise it runs only
        // from the dialog's success callback.
        boolean hasShown = mmkv.getBoolean(KEY, false);
        if (hasShown) {
            if (next != null) {
                next.run();
            }
            return;
        }
        if(qqTeachDialog == null){
            qqTeachDialog = new QQTeachDialog(getContext(), 1);
        }
        // The callback is set again on every call, so the reused dialog always runs the most
        // recent share.
        qqTeachDialog.setSuccessCallback(()->{
            BaseWorkshop.runSafely(next);
        });
        qqTeachDialog.showPopupWindow();
    }

    public static void runSafely(Runnable r) {
        if (r != null) {
            r.run();
        }
    }

    public final void checkWxTeachThen(Runnable next) {
        final String FILE_NAME = "SETTING";
        final String KEY = "SEND_WX_SHOP_TEACH";
        MMKV mmkv = MMKV.mmkvWithID(FILE_NAME);
        boolean hasShown = mmkv.getBoolean(KEY, false);
        if (hasShown) {
            if (next != null) {
                next.run();
            }
            return;
        }
        if(wxTeachDialog == null){
            wxTeachDialog = new WxTeachDialog(getContext(),1);
        }
        // As on the QQ path, the confirm action is replaced each time, so the reused dialog runs
        // the latest share.
        wxTeachDialog.setConfirmAction(()->runIfNotNull(next));
        wxTeachDialog.showPopupWindow();
    }

    public static void runIfNotNull(Runnable r) {
        if (r != null) {
            r.run();
        }
    }

    public final void startMicroService(String url){
        try {
            // Start failures are caught and logged, so shareWithLimit still goes on to open the
            // target app.
            MicroService.start(this,url);
        }catch (Exception e){
            AppLog.error("startMicroService error");
        }
    }

    public final void shareViaQQ(String url) {
        shareWithLimit(url,this::openQQ);
    }

    public final void shareViaWeChat(String url) {
        shareWithLimit(url,this::openWeChat);
    }

    public final void shareWithLimit(String url,Runnable onSuccess) {
        // Block share if duration exceeds limit
        if (adapter.getTotalDuration() > MAX_SHARE_DURATION_SECONDS) {
            // A total duration above MAX_SHARE_DURATION_SECONDS (60) blocks the share with a
            // toast; exactly 60 is allowed.
            Toaster.show("分享音频时长不得大于一分钟");
            return;
        }
        // Stop any audio when sharing proceeds
        if (adapter.isPlaying()) {
            adapter.stopPlaying();
        }
        // MicroService is started with the item's URL before onSuccess opens the target app.
        startMicroService(url);

        if (onSuccess != null) {
            onSuccess.run();
        }
    }
}
