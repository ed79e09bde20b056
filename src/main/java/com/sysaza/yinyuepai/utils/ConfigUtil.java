/*
 * Serves the app's common configuration from a single process-wide instance. The whole config
 * object is decoded once, when the instance is created, from the MMKV store with ID SETTING under
 * the key COMMON_CONFIG. Each getter then lazily copies one section of it into a field and returns
 * that cached value, or null when no config was stored. On top of this, the class derives audio
 * duration limits from the selected channel or the first reprint-capable one. It also reads user
 * choices kept in the default MMKV and falls back to built-in notice texts and limits when fields
 * are absent.
 */
package com.sysaza.yinyuepai.utils;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.data.Channel;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ConfigUtil {

    private static final ConfigUtil instance = new ConfigUtil();

    /**
     * Final and read once, so later writes to COMMON_CONFIG are not seen by this instance. reset()
     * only clears the section caches, and the getters refill them from this same object.
     */
    private final CommonConfigApi.CommonConfigData commonConfigData = MMKV.mmkvWithID("SETTING").decodeParcelable("COMMON_CONFIG", CommonConfigApi.CommonConfigData.class);

    private CommonConfigApi.AiData aiData;
    private CommonConfigApi.VipData vipData;
    public CommonConfigApi.AdModule adModule;
    private CommonConfigApi.AdData splashAdData;
    private CommonConfigApi.AdData slotAdData;
    private CommonConfigApi.StreamAdData streamAdData;
    private CommonConfigApi.AdData bannerAdData;
    private CommonConfigApi.AdData rewardAdData;
    private CommonConfigApi.Common common;
    private CommonConfigApi.MealData mealData;
    private CommonConfigApi.ApkData apkData;

    /**
     * The defaults of 5 and 20 hold until updateAudioTimeLimits() runs. The same numbers are
     * reused whenever no channel exists or a channel gives 0.
     */
    private int audioMinTime = 5;
    private int audioMaxTime = 20;
    /**
     * Explicit selection. When null, getDefaultChannel() falls back to the first reprint channel
     * without storing it.
     */
    private Channel channel;
    public List<CommonConfigApi.Language> spkLanguageList;
    public List<CommonConfigApi.VipEquity> vipEquityList;


    public static ConfigUtil getInstance() {
        return instance;
    }

    public CommonConfigApi.WriteSongModel getWriteSongModel() {
        return commonConfigData == null ? null : commonConfigData.getSong();
    }

    public boolean isFlagEnabled() {
        if (getCommon() != null) {
            // Only an isDo value of exactly 1 counts as enabled. Missing common config counts as
            // disabled.
            return getCommon().getIsDo() == 1;
        }
        return false;
    }

    public void ensureAdModule() {
        // Shared by the ad and VIP getters, which all read their sections from adModule.
        if (commonConfigData != null && adModule == null) {
            adModule = commonConfigData.getAd();
        }
    }

    /**
     * Clears the lazily filled section caches but not apkData, the two public lists or the chosen
     * channel. It then recomputes the time limits from whichever channel is now the default.
     */
    public void reset() {
        aiData = null;
        vipData = null;
        adModule = null;
        splashAdData = null;
        slotAdData = null;
        streamAdData = null;
        bannerAdData = null;
        rewardAdData = null;
        common = null;
        mealData = null;

        updateAudioTimeLimits();
    }

    public boolean isAdDataEnabled(CommonConfigApi.AdData adData) {
        return adData != null && adData.getStatus() == 1;
    }

    /**
     * Zero from the channel means unset: a channel with minTime 0 and maxTime 30 gives limits of 5
     * and 30.
     */
    public void updateAudioTimeLimits() {
        Channel channel = getDefaultChannel();
        if (channel == null) {
            audioMinTime = 5;
            audioMaxTime = 20;
            return;
        }
        audioMinTime = channel.getMinTime() != 0 ? channel.getMinTime() : 5;
        audioMaxTime = channel.getMaxTime() != 0 ? channel.getMaxTime() : 20;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    /**
     * 重新读取用户选中的声音渠道（默认 MMKV 的 CUR_CHANNEL_TYPE），并按它更新时长限制
     */
    public void refreshCurrentChannel() {
        Channel selected = MMKV.defaultMMKV().decodeParcelable("CUR_CHANNEL_TYPE", Channel.class);
        // A missing stored choice keeps the current channel, but the limits are still recomputed.
        if (selected != null) {
            setChannel(selected);
        }
        updateAudioTimeLimits();
    }

    /**
     * 声音复刻的服务类型（spk_reprint_serve_type）：0、1 上传后直接创建任务，2 需先把音频转成文字；
     * 没有配置时为 0
     */
    public int getReprintMode() {
        return getCommon() == null ? 0 : getCommon().getSpkReprintServeType();
    }

    public CommonConfigApi.AiData getAiData() {
        if (commonConfigData != null && aiData == null) {
            aiData = commonConfigData.getAi();
        }
        return aiData;
    }

    public String getDubbingNotice() {
        if (getCommon() != null && !StringUtils.isEmpty(getCommon().getSpkWarning())) {
            return getCommon().getSpkWarning();
        }
        return "提供的角色配音均为模仿，仅供自我娱乐使用，其他用途请先获取合法授权";
    }


    public CommonConfigApi.ApkData getApkData() {
        if (commonConfigData != null && apkData == null) {
            apkData = commonConfigData.getApk();
        }
        return apkData;
    }

    /**
     * importFrom 7 caps at 60 s, and 1, 2 and 5 cap at 600 s. For 6, the reprint maximum is raised
     * to at least 60, so a configured 30 yields 60. Every other source uses the channel limit.
     */
    public int getMaxDuration(int importFrom) {
        if (importFrom == 7) {
            return 60;
        }
        if (importFrom == 2 || importFrom == 5 || importFrom == 1) {
            return 600;
        }
        if (importFrom == 6 && getReprintInfo() != null) {
            return Math.max(60, getReprintInfo().getMaxTime());
        }
        return audioMaxTime;
    }

    public int getMinDuration(int importFrom) {
        if (importFrom == 7) {
            return 30;
        }
        // For source 6 the stricter of the two minimums wins: audioMinTime 5 and a reprint minimum
        // of 10 give 10.
        if (importFrom == 6 && getReprintInfo() != null) {
            return Math.max(audioMinTime, getReprintInfo().getMinTime());
        }
        return audioMinTime;
    }

    public CommonConfigApi.AdData getBannerAdData() {
        ensureAdModule();
        if (adModule != null && bannerAdData == null) {
            bannerAdData = adModule.getPlate();
        }
        return bannerAdData;
    }

    public Channel findChannelById(int channelKey) {
        // Searches only reprint channels. An unknown key returns the default channel, or null when
        // there is none, instead of failing.
        for (Channel channel : getAudioChannels()) {
            if (channel.getKey() == channelKey) {
                return channel;
            }
        }
        return getDefaultChannel();
    }

    public List<Channel> getAudioChannels() {
        if (getCommon() == null) return new ArrayList<>();
        // Keeps channels whose isReprint flag equals 1. Each call returns a fresh list, which is
        // empty when there is no common config.
        return getCommon().getChannelList().stream().filter(ConfigUtil::isReprintChannel).collect(Collectors.toList());
    }

    public static boolean isReprintChannel(Channel channel) {
        return channel.getIsReprint() == 1;
    }


    public CommonConfigApi.Common getCommon() {
        if (commonConfigData != null && common == null) {
            common = commonConfigData.getCommon();
        }
        return common;
    }


    public String getVoiceCustomNotice() {
        if (getCommon() != null && !StringUtils.isEmpty(getCommon().getSpkReprintWarning())) {
            return getCommon().getSpkReprintWarning();
        }
        return "声音定制技术仅供自我娱乐使用，非法使用后果自负";
    }

    public Channel getDefaultChannel() {
        // An explicit channel wins even if it is not in the current reprint list.
        if (channel != null) return channel;
        if (getAudioChannels().isEmpty()) return null;
        return getAudioChannels().get(0);
    }

    public CommonConfigApi.MealData getMealData() {
        if (commonConfigData != null && mealData == null) {
            mealData = commonConfigData.getMeal();
        }
        return mealData;
    }

    public CommonConfigApi.ReprintSongInfo getReprintInfo() {
        return getCommon() == null ? null : getCommon().getReprintSongInfo();
    }

    public CommonConfigApi.AdData getRewardAdData() {
        ensureAdModule();
        if (adModule != null && rewardAdData == null) {
            rewardAdData = adModule.getStimulate();
        }
        return rewardAdData;
    }

    /**
     * Pins the fallback into the channel field, so later calls keep it even if the list order
     * changes. Returns 0 when no channel exists.
     */
    public int selectDefaultChannel() {
        Channel channel = getDefaultChannel();
        if (channel == null) return 0;
        this.channel = channel;
        return channel.getKey();
    }


    public CommonConfigApi.AdData getSlotAdData() {
        ensureAdModule();
        if (adModule != null && slotAdData == null) {
            slotAdData = adModule.getHomeScreen();
        }
        return slotAdData;
    }

    public int getReprintServeType() {
        // Requires reprint info to be present, since getReprintInfo() returns null when the common
        // config is absent.
        return getReprintInfo().getKey();
    }


    public List<CommonConfigApi.SongSubModel> getSongSubModels() {
        if (getWriteSongModel() == null) return new ArrayList<>();
        return getWriteSongModel().getSongSubModels();
    }

    public List<CommonConfigApi.Language> getSpkLanguageList() {
        if (commonConfigData != null && spkLanguageList == null) {
            spkLanguageList = commonConfigData.getSpkLanguageList();
        }
        return spkLanguageList;
    }

    public CommonConfigApi.AdData getSplashAdData() {
        ensureAdModule();
        if (adModule != null && splashAdData == null) {
            splashAdData = adModule.getOpenScreen();
        }
        return splashAdData;
    }

    public CommonConfigApi.StreamAdData getStreamAdData() {
        ensureAdModule();
        if (adModule != null && streamAdData == null) {
            streamAdData = adModule.getStream();
        }
        return streamAdData;

    }

    /**
     * VIP data is read from the ad module section, not from a top-level field of the config.
     */
    public CommonConfigApi.VipData getVipData() {
        ensureAdModule();
        if (adModule != null && vipData == null) {
            vipData = adModule.getVip();
        }
        return vipData;
    }

    public List<CommonConfigApi.VipEquity> getVipEquityList() {
        if (commonConfigData != null && vipEquityList == null) {
            vipEquityList = commonConfigData.getVipEquity();
        }
        return vipEquityList;
    }

    public int getDefaultSongModelType() {
        CommonConfigApi.SongSubModel songSubModel = MMKV.defaultMMKV().decodeParcelable("SONG_MODEL", CommonConfigApi.SongSubModel.class);
        // A stored selection wins over the server list. Key 1 is used when the list has no first
        // entry or it is null.
        if (songSubModel == null) {
            List<CommonConfigApi.SongSubModel> subModels = getSongSubModels();
            if (subModels != null && !subModels.isEmpty()) {
                songSubModel = subModels.get(0);
            }
        }
        return songSubModel == null ? 1 : songSubModel.getKey();
    }
}
