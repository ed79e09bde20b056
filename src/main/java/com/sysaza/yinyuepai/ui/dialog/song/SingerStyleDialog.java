/*
 * Shows a bottom popup that lists singers fetched from the server and hands the chosen one to a
 * listener. The dialog is its own LifecycleOwner. The constructor moves the registry to RESUMED
 * before wiring the list and starting the request, and dismiss moves it to DESTROYED. The adapter
 * reports row changes through its callback into setSelectedPosition, which clears the play flag on
 * the previously tracked row. Tapping the ivToMake child dismisses the dialog and passes that
 * row's SingerLibrary to singerSelectListener.
 */
package com.sysaza.yinyuepai.ui.dialog.song;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import app.music.adapter.SingerAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ScreenUtils;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.base.BaseEntity;
import com.sysaza.yinyuepai.http.api.song.SingerLibrary;
import com.sysaza.yinyuepai.http.api.song.SongSingerLibraryApi;
import com.sysaza.yinyuepai.http.model.HttpData;

import request.ApiRequest;

import androidx.annotation.NonNull;

import aop.SingleClick;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;

import log.AppLog;

public class SingerStyleDialog extends BasePopupWindow implements LifecycleOwner {
    /**
     * Backs getLifecycle. Its state follows the constructor (START, RESUME) and dismiss (STOP,
     * DESTROY), not whether the popup is showing, and nothing moves it back once destroyed.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final SingerAdapter adapter = new SingerAdapter();
    public Utils.Consumer<SingerLibrary> singerSelectListener;
    /**
     * Adapter index of the row last reported through the adapter callback. It starts at 0, so the
     * first change clears row 0's play flag.
     */
    public int selectedPosition;

    public SingerStyleDialog(Context context) {
        super(context);
        // Raised before loadSingerLibrary, so the registry is already resumed when this dialog is
        // handed to ApiRequest.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        setContentView(R.layout.dialog_singer);
        setPopupGravity(Gravity.BOTTOM);
        findViewById(R.id.ivClose).setOnClickListener((v) -> dismiss());
        int screenHeight = ScreenUtils.getScreenHeight();
        // Height cap is 63% of the value from ScreenUtils.getScreenHeight(). For example, 2400 gives 1512, because the
        // cast truncates.
        int limitHeight = (int) (screenHeight * 0.63);
        setHeight(limitHeight);
        initRecyclerView();
        loadSingerLibrary();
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

    @Override
    public void dismiss() {
        // Hides the popup through the library's dismiss(boolean). The adapter is then
        // force-stopped and the lifecycle ended, so any dismissal path also finishes the
        // lifecycle.
        dismiss(true);
        adapter.setForceStop(true);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    /**
     * Runs once from the constructor. A successful response replaces the adapter's list with the
     * response's list.
     */
    public final void loadSingerLibrary() {
        new ApiRequest(this)
                .api(new SongSingerLibraryApi())
                .request(new listener.HttpCallback<HttpData<BaseEntity<SingerLibrary>>>() {
                    @Override
                    public void onSucceed(HttpData<BaseEntity<SingerLibrary>> result) {
                        // A null result, data or list leaves the adapter unchanged. Errors in onFail
                        // are ignored, so the list simply stays empty.
                        if (result == null || result.getData() == null || result.getData().getList() == null) {
                            return;
                        }
                        adapter.setList(result.getData().getList());
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    /**
     * Receives the new row index from the adapter callback. The same index returns early.
     * Otherwise the old row gets setPlay(false) and is redrawn, then the field moves. Example:
     * selectedPosition 2 and callback 5 stop and redraw row 2, then store 5. The new row's flag is
     * not touched here.
     */
    private void setSelectedPosition(int position) {
        int prePosition = selectedPosition;
        if (prePosition == position) {
            return;
        }
        adapter.getItem(prePosition).setPlay(false);
        // selectedPosition still equals prePosition here, because the field is only reassigned on
        // the last line.
        adapter.notifyItemChanged(selectedPosition);
        AppLog.d("setOnPreListener", "notifyItemChanged prePosition:" + selectedPosition + ",position:" + position);
        this.selectedPosition = position;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public final void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.rvSinger);
        recyclerView.setAdapter(adapter);
        adapter.setCallback((position) -> setSelectedPosition(position));
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Force-stops on every child click, including views other than ivToMake.
                SingerStyleDialog.this.adapter.setForceStop(true);
                if (view.getId() == R.id.ivToMake) {
                    // The dialog is dismissed, which ends its lifecycle, before the row's
                    // SingerLibrary goes to the listener.
                    dismiss();
                    if (singerSelectListener != null) {
                        singerSelectListener.accept(SingerStyleDialog.this.adapter.getItem(position));
                    }
                }
            }
        });
    }

    public void setSingerSelectListener(Utils.Consumer<SingerLibrary> singerSelectListener) {
        this.singerSelectListener = singerSelectListener;
    }
}
