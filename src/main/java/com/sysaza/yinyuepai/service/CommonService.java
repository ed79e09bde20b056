/*
 * Keeps several server-side lists and settings cached on the device. Each start command sends one
 * request per data set and stores each reply in MMKV under its own key. The logged-in user's
 * profile is saved and also pushed to UserLiveData. The service is its own LifecycleOwner and
 * passes itself to every ApiUtil call. It moves its registry to RESUMED before the requests go
 * out, to CREATED on low memory and to DESTROYED when it is torn down. The static save and cache
 * helpers use no service state, so they can be called without a running service.
 */
package com.sysaza.yinyuepai.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.data.LoginResult;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceTypeApi;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.http.api.user.UserInfo;
import com.sysaza.yinyuepai.http.api.vip.VipPackageApi;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.MMKVUtils;
import com.sysaza.yinyuepai.utils.UserLiveData;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import log.AppLog;

public class CommonService extends Service implements LifecycleOwner {
    public final static String TAG = CommonService.class.getSimpleName();
    /**
     * Backs getLifecycle and is moved by hand from the service callbacks below.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // ON_STOP takes the registry from RESUMED down to CREATED; a later start command moves it
        // back to RESUMED.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service: binding returns no binder.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The two events run in this order and before the requests, so the registry is RESUMED
        // when this service is handed to ApiUtil as the owner.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // All six loads run again on each start command and write to separate keys, so none of
        // them depends on another's result.
        loadUserInfo();
        observeAiVoiceTypes();
        observeAiVoiceTmpList();
        loadLimitVipPackage();
        observeUserFavoriteWork();
        observeUserSuccessWork();
        return super.onStartCommand(intent, flags, startId);
    }

    public final void loadLimitVipPackage(){
        CommonConfigApi.MealData meaData = ConfigUtil.getInstance().getMealData();

        // A missing meal config or a limited-time id of 0 means there is no offer, so the cached
        // package is removed and a stale one cannot be read later.
        if(meaData == null || meaData.getLimittimeMealId() == 0){
            MMKV.mmkvWithID("SETTING").remove("LIMIT_VIP_PACKAGE");
            return;
        }

        ApiUtil.getInstance().getVipPackage(this, meaData.getLimittimeMealId(), CommonService::cacheLimitVipPackage);
    }

    public final void loadUserInfo(){

        if (!UserUtils.isLoggedIn()) {
            return;
        }

        // Guests are skipped; for a logged-in user the reply goes to handleLoginResult.
        ApiUtil.getInstance().getUserInfo(this, CommonService::handleLoginResult);
    }

    public final void observeAiVoiceTypes(){

        ApiUtil.getInstance().getTextVoiceTypes(this, (aiVoiceTypeList) -> {
            saveAiVoiceTypeList(aiVoiceTypeList);
        });
    }

    public final void observeAiVoiceTmpList(){

        ApiUtil.getInstance().getVoiceWriterTypes(this, (aiVoiceTypeList) -> {
            saveAiVoiceTmpList(aiVoiceTypeList);
        });
    }

    public void observeUserFavoriteWork(){

        ApiUtil.getInstance().getWorkshopTemplates(this, (userFavoriteList) -> {
            saveUserFavoriteWork(userFavoriteList);
        });
    }

    public void observeUserSuccessWork(){
        ApiUtil.getInstance().getSuccessTasks(this, (userFavoriteList) -> {
            saveUserSuccessWork(userFavoriteList);
        });
    }

    public static void saveAiVoiceTmpList(List aiVoiceTypeList) {
        MMKVUtils.saveList(aiVoiceTypeList, "AI_VOICE_TMP_LIST");
    }

    /**
     * This changes the given list, so the list must be modifiable. Each call adds one more
     * placeholder: [A, B] is stored as [placeholder, A, B].
     */
    public static void saveAiVoiceTypeList(List aiVoiceTypeList) {
        // 列表首位插入一个空的占位项
        aiVoiceTypeList.add(0, new AiVoiceTypeApi.AiVoiceTypeData(0,"", false));
        MMKVUtils.saveList(aiVoiceTypeList, "AI_VOICE_TYPE_LIST");
    }

    public static void saveUserFavoriteWork(List userFavoriteList) {
        MMKVUtils.saveList(userFavoriteList, "USER_FAVORITE_WORK");
    }

    public static void saveUserSuccessWork(List userFavoriteList) {
        MMKVUtils.saveList(userFavoriteList, "USER_SUCCESS_WORK");
    }

    public static void cacheLimitVipPackage(VipPackageApi.VipPackageEntity limitVipPackage) {
        // A null reply clears the cached package, the same as when no limited-time id is
        // configured.
        if(limitVipPackage == null){
            MMKV.mmkvWithID("SETTING").remove("LIMIT_VIP_PACKAGE");
            return;
        }

        AppLog.d(TAG,"loadLimitVipPackage onSuccess:"+limitVipPackage);
        MMKV.mmkvWithID("SETTING").encode("LIMIT_VIP_PACKAGE", limitVipPackage);
    }

    public static void handleLoginResult(LoginResult loginResult) {

        // A null result leaves both the stored profile and the LiveData unchanged.
        if(loginResult == null){
            return;
        }

        UserInfo userInfo = loginResult.getUserInfo();

        // The profile is saved before observers are notified, so code that reads UserUtils during
        // the notification sees the new profile.
        UserUtils.saveUserInfo(userInfo);

        UserLiveData.getInstance().setValue(userInfo);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
