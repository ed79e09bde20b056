/*
 * Holds work directory paths under the app's external aiMusicVoice files directory, computed once
 * when the class loads.
 */
package com.sysaza.yinyuepai.utils;

import com.blankj.utilcode.util.Utils;

import text.Strings;

public class AudioManager {

    private final static String rootPath = Utils.getApp().getExternalFilesDir("aiMusicVoice").getAbsolutePath();

    public static final String CHANGE_PATH = Strings.format(rootPath, "/changer/");
    public static final String LOCAL_WORKER_PATH = Strings.format(rootPath, "/worker/");
}
