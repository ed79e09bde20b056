package com.sysaza.yinyuepai.utils;

import androidx.lifecycle.MutableLiveData;

import com.sysaza.yinyuepai.http.api.user.UserInfo;

public class UserLiveData extends MutableLiveData<UserInfo> {

    private UserLiveData() {
    }

    private static class Holder {
        private static final UserLiveData INSTANCE = new UserLiveData();
    }

    public static UserLiveData getInstance() {
        return Holder.INSTANCE;
    }
}
