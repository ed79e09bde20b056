/*
 * Finds the distribution channel by trying two channel readers in order and returning the first
 * non-empty value. If both are empty it falls back to UMUtils, using "Unknown" only when that call
 * throws. The UMUtils result is returned as is, even if it is empty.
 */
package com.sysaza.yinyuepai.utils;

import com.blankj.utilcode.util.StringUtils;
import com.umeng.commonsdk.utils.UMUtils;
import com.sysaza.yinyuepai.common.AppApplication;

import channel.ChannelReader;

import packer.PackerChannelReader;

public class ChannelUtil {

    public static String getChannel() {

        String channel = ChannelReader.getChannel(AppApplication.getInstance());

        if (!StringUtils.isEmpty(channel)) return channel;
        channel = PackerChannelReader.getChannel(AppApplication.getInstance());
        if (!StringUtils.isEmpty(channel)) return channel;
        try {
            channel = UMUtils.getChannel(AppApplication.getInstance());
        } catch (Exception e) {
            channel = "Unknown";
        }
        return channel;
    }
}
