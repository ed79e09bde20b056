/*
 * Holds one process-wide Boolean LiveData, created lazily by the holder class on the first
 * getInstance call; the private constructor prevents any other instance.
 */
package com.sysaza.yinyuepai.utils;

import androidx.lifecycle.MutableLiveData;

public class RefreshLiveData extends MutableLiveData<Boolean> {


    private RefreshLiveData() {
    }

    private static class Holder {
        private static final RefreshLiveData INSTANCE = new RefreshLiveData();
    }

    public static RefreshLiveData getInstance() {
        return Holder.INSTANCE;
    }
}
