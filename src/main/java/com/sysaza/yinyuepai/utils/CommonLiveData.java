package com.sysaza.yinyuepai.utils;

import androidx.lifecycle.b0_2;

import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;

public class CommonLiveData extends b0_2<CommonConfigApi.Common> {

    /**
     * The holder class creates the single shared instance on the first getInstance call.
     */
    public static class Holder{
        public static final CommonLiveData INSTANCE = new CommonLiveData();
    }

    public static CommonLiveData getInstance() {
        return Holder.INSTANCE;
    }
}
