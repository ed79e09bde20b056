/*
 * Stand-in for Umeng share's UmengText: the log messages it uses.
 */
package com.umeng.socialize.utils;

public final class UmengText {

    private UmengText() {
    }

    public static final class CACHE {
        public static final String SD_NOT_FOUNT = "没有找到 SD 卡，使用缓存目录";
    }

    public static final class IMAGE {
        public static final String READ_IMAGE_ERROR = "读取图片文件出错";
        public static final String CLOSE = "关闭图片文件流出错";
    }
}
