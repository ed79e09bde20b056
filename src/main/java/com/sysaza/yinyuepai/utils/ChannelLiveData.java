/*
 * Process-wide observable holder for the current Channel; the nested Holder creates the single
 * instance on the first getInstance call.
 */
package com.sysaza.yinyuepai.utils;

import androidx.lifecycle.MutableLiveData;

import com.sysaza.yinyuepai.data.Channel;

public class ChannelLiveData extends MutableLiveData<Channel> {

    public static class Holder{
        public static final ChannelLiveData INSTANCE = new ChannelLiveData();
    }

    public static ChannelLiveData getInstance() {
        return ChannelLiveData.Holder.INSTANCE;
    }
}
