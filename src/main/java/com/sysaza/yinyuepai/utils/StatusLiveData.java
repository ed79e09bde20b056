/*
 * Holds one process-wide LiveData of AiVoiceTmpData, created lazily by the holder class on the
 * first getInstance call; the private constructor prevents any other instance.
 */
package com.sysaza.yinyuepai.utils;

import androidx.lifecycle.MutableLiveData;

import com.sysaza.yinyuepai.http.api.ai.AiVoiceTmpApi;

public class StatusLiveData extends MutableLiveData<AiVoiceTmpApi.AiVoiceTmpData> {

    private StatusLiveData() {
    }

    private static class Holder {
        private static final StatusLiveData INSTANCE = new StatusLiveData();
    }

    public static StatusLiveData getInstance() {
        return Holder.INSTANCE;
    }
}
