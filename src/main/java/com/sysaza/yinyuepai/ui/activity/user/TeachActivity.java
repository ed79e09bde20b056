/*
 * Plays a tutorial video in the player view and picks the clip and title from the TEACH_TYPE
 * intent extra. The player follows the activity lifecycle: it is paused on pause, resumed on
 * resume and released on destroy.
 */
package com.sysaza.yinyuepai.ui.activity.user;

import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.ConfigUtil;

import app.binding.ActivityTeachBinding;

public class TeachActivity extends AppActivityVB<ActivityTeachBinding> {

    public final AiPlayer aiPlayer = new AiPlayer();

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initTeachVideo();
    }

    public final void initTeachVideo() {
        Intent intent = getIntent();
        // A missing extra reads as 0. Types 2 and 3 share one bundled clip with different titles,
        // and type 4 uses another clip. Every other value takes the first branch, which prefers
        // the course video URL from common config and falls back to the bundled teach.mp4 when the
        // config is absent or the URL is empty.
        int type = intent.getIntExtra("TEACH_TYPE", 0);
        String video = "";
        if (type != 2 && type != 3 && type != 4) {
            binding.titleBar.setTitle("配音教程");
            CommonConfigApi.Common common = ConfigUtil.getInstance().getCommon();
            if (common == null || StringUtils.isEmpty(common.getVideoCourse())) {
                aiPlayer.playVideo(this, "file:///android_asset/teach.mp4", binding.playerView);
            } else {
                aiPlayer.playVideo(this, common.getVideoCourse(), binding.playerView);
            }
            return;
        } else if (type == 2) {
            video = "file:///android_asset/send_teach.mp4";
            binding.titleBar.setTitle("分享微信教程");
        } else if (type == 3) {
            video = "file:///android_asset/send_teach.mp4";
            binding.titleBar.setTitle("分享QQ教程");
        } else if (type == 4) {
            video = "file:///android_asset/Reproduction_teach.mp4";
            binding.titleBar.setTitle("声音定制教程");
        }
        aiPlayer.playVideo(this, video, binding.playerView);
    }

    @Override
    public ActivityTeachBinding createBinding() {
        return ActivityTeachBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        aiPlayer.releasePlayer(); // 释放播放器
    }

    @Override
    public void onPause() {
        super.onPause();
        aiPlayer.pausePlayback(); // 暂停播放
    }

    @Override
    public void onResume() {
        super.onResume();
        aiPlayer.resumePlayback(); // 恢复播放
    }

}
