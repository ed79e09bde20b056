/*
 * Process-wide observable holder for the common config object; the nested Holder creates the
 * single instance on the first getInstance call.
 */
package com.sysaza.yinyuepai.utils;

import androidx.lifecycle.MutableLiveData;

import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;

public class CommonLiveData extends MutableLiveData<CommonConfigApi.Common> {

    public static class Holder{
        public static final CommonLiveData INSTANCE = new CommonLiveData();
    }

    public static CommonLiveData getInstance() {
        return Holder.INSTANCE;
    }
}
