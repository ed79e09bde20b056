/*
 * Shows voice templates as square tiles, four across the screen, and plays the sample of the
 * selected one, with an animated GIF on it as the play toggle. One AiPlayer, created on first use,
 * serves every row. Each bind of the selected row loads a new GifDrawable, and bindPlayerListener
 * passes the player a listener tied to that drawable and item, so the GIF and the item's playing
 * flag follow the player's state. In edit mode the edit badge shows and playback views are hidden;
 * setEditMode only stores the flag, so rows change when they are rebound.
 */
package ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.exoplayer2.Player;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppApplication;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceTmpApi.AiVoiceTmpData;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.GlideUtils;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import androidx.annotation.NonNull;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import log.AppLog;

import aop.SingleClick;

public class TimbreTempAdapter extends BaseQuickAdapter<AiVoiceTmpData, BaseViewHolder> {
    public static final String TAG = "f";
    public AiPlayer player;
    public boolean editing;

    public static String getTag(){
        return TAG;
    }

    public static AiPlayer getPlayer(TimbreTempAdapter adapter) {
        return adapter.player;
    }

    public static void attachPlayerListener(TimbreTempAdapter adapter, AiVoiceTmpData data, GifDrawable gifDrawable) {
        adapter.bindPlayerListener(data, gifDrawable);
    }

    public TimbreTempAdapter() {
        super(R.layout.item_timbre_temp);
        // Taps on the edit badge go to the child click listener.
        addChildClickViewIds(R.id.ivTopEdit);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AiVoiceTmpData data) {
        TextView tvTempName = holder.getView(R.id.tvVoiceTempName);
        ImageView ivVoiceTempCover = holder.getView(R.id.ivVoiceTempCover);

        ConstraintLayout clContainer = holder.getView(R.id.clVoiceTemp);
        ViewGroup.LayoutParams layoutParams = clContainer.getLayoutParams();
        int paddingHorizontal = com.blankj.utilcode.util.ConvertUtils.dp2px(30);
        int margin = SizeUtils.dp2px(15);
        // Width is a quarter of the screen after the side padding and five margins. E.g. a 1080 px
        // screen at density 3 gives (1080 - 90 - 5 * 45) / 4 = 191 with integer division.
        int itemWidth = (ScreenUtils.getScreenWidth() - paddingHorizontal - margin * 5) / 4;
        layoutParams.width = itemWidth;

        // A null item still gets the computed width but shows only the loading image.
        if(data == null) {
            ivVoiceTempCover.setImageResource(R.drawable.image_loading_ic);
            return;
        }

        // The waiver mark shows only for a non-VIP user on an item whose isVip is 0; the favorite
        // mark shows only when isCollect is 1.
        holder.setVisible(R.id.ivWaiver, !UserUtils.isVip() && data.getIsVip() == 0);
        holder.setVisible(R.id.ivFavorite, data.getIsCollect() == 1);

        tvTempName.setText(data.getTitle());
        tvTempName.setSelected(data.isSelected());

        GlideUtils.loadCornerImage(getContext(), data.getIcon(), ivVoiceTempCover, 10);

        ShapeView svTempBg = holder.getView(R.id.svTempBg);
        // Edit mode drops the selected background even for the selected item.
        svTempBg.setSelected(data.isSelected() && !editing);

        //播放按钮
        GifImageView gifImageView = holder.getView(R.id.gifImageView);
        ShapeTextView ivTopEdit = holder.getView(R.id.ivTopEdit);
        ivTopEdit.setVisibility(editing ? View.VISIBLE : View.GONE);
        // Pushes the badge content down to near the middle of the tile, e.g. 191 / 2 - 24 = 71 px
        // at density 3.
        int topPadding = itemWidth/2 - SizeUtils.dp2px(8f);
        ivTopEdit.setPadding(0, topPadding, 0, 0);

        // Edit mode returns before playVoiceWithGif, so no row starts audio or a GIF.
        if(editing) {
            gifImageView.setVisibility(View.GONE);
            return;
        }
        if (data.isSelected()) {
            gifImageView.setVisibility(View.VISIBLE);
            playVoiceWithGif(data, gifImageView, holder.getLayoutPosition());
        } else {
            gifImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the shared player on first call; the GIF asset is decoded again on every bind of the
     * selected row.
     */
    public final void playVoiceWithGif(AiVoiceTmpData data, GifImageView gifImageView, int position){
        // 创建一个新的GifDrawable对象，并从Assets中加载GIF文件
        try{
            if(player == null){
                player = new AiPlayer();
            }
            final GifDrawable gifDrawable = new GifDrawable(getContext().getAssets(), "tmp_playing_animation.gif");
            gifImageView.setImageDrawable(gifDrawable);

            if(data.isPlaying()){
                AppLog.d(TAG, "gifDrawable start hashcode:" + gifDrawable.hashCode());
                bindPlayerListener(data, gifDrawable);
                // Audio that is already playing is not restarted, so rebinding the selected row
                // keeps its place.
                if(!player.isPlaying()) {
                    player.playAudio(data.getSample());
                }
            }else{
                //停止播放
                gifDrawable.stop();
                stopPlayer();
            }
            gifImageView.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // The drawable's own state decides the toggle. A pause only pauses the player,
                    // while a start calls playAudio again and binds the listener to this drawable
                    // and item.
                    if(gifDrawable.isPlaying()){
                        gifDrawable.pause();
                        data.setPlaying(false);
                        pausePlayer();
                    }else{
                        gifDrawable.start();
                        data.setPlaying(true);
                        player.playAudio(data.getSample());
                        AppLog.d(TAG, "gifDrawable onclick hashcode:" + gifDrawable.hashCode());
                        bindPlayerListener(data, gifDrawable);
                    }
                }
            });

        }catch (IOException ex){
            // If the GIF fails to load it is only logged, and no click listener is attached in
            // this bind.
            AppLog.log("GifDrawable err" + ex.getLocalizedMessage());
        }
    }

    public final void bindPlayerListener(AiVoiceTmpData data, GifDrawable gifDrawable){
        // Each call passes initPlayer a new listener that captures this item and drawable.
        player.initPlayer(AppApplication.getInstance(), new Player.Listener() {

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    case 2:
                        AppLog.d(TAG, "playUtil STATE_BUFFERING");
                        break;
                    case 3:
                        AppLog.d(TAG, "playUtil STATE_READY");
                        // Reaching the ready state calls resumePlayback, which starts the loaded
                        // sample.
                        startPlayer();
                        break;
                    case 1:
                        //停止播放
                        gifDrawable.stop();
                        AppLog.d(TAG, "playUtil STATE_IDLE");
                        break;
                    // At the end the item is marked not playing, so a later bind takes the stop
                    // path, and the GIF is paused rather than stopped.
                    case 4:
                        AppLog.d(TAG, "playUtil STATE_ENDED");
                        data.setPlaying(false);
                        gifDrawable.pause();
                        AppLog.d(TAG, "gifDrawable end hashcode:" + gifDrawable.hashCode());
                        break;
                }
            }
        });
    }

    public boolean isEditMode(){
        return editing;
    }

    public void setEditMode(boolean edit){
        // Stores the flag only; a notify call is needed for convert to apply it.
        editing = edit;
    }

    public void pausePlayer(){
        if(player == null) return;
        player.pausePlayback();
    }

    public void releasePlayer(){
        if(player == null) return;
        player.releasePlayer();
    }

    public void startPlayer(){
        if(player == null) return;
        player.resumePlayback();
    }

    public void stopPlayer(){
        if(player == null) return;
        player.stopPlayer(true);
    }
}
