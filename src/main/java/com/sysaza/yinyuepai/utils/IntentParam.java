/*
 * Holds string constants used as extra keys, so every writer and reader of a value shares one
 * spelling of its key.
 */
package com.sysaza.yinyuepai.utils;

public class IntentParam {
    public static final String TRANS_TEXT = "TRANS_TEXT";
    /**
     * The field name and its value differ: the stored key is "TABLE_ITEM", not "extractType".
     */
    public static final String extractType = "TABLE_ITEM";

    public static final String MEDIA_URL = "MEDIA_URL";

    public static final String TASK_ID = "TASK_ID";
    public static final String TASK_NAME = "TASK_NAME";
    public static final String TEACH_TYPE = "TEACH_TYPE";

    public static final String TO_WORK = "TO_WORK";
    public static final String WORK_TITLE = "WORK_TITLE";
    public static final String WORK_ICON = "WORK_ICON";
    public static final String RESET_PWD = "RESET_PWD";
    public static final String VERIFY_CODE = "VERIFY_CODE";


    //绑定手机号
    public static final String BIND_PHONE = "BIND_PHONE";
    /**
     * The ID and success keys sit beside BIND_PHONE, and each is its own distinct string.
     */
    public static final String BIND_PHONE_ID = "BIND_PHONE_ID";
    public static final String BIND_SUCCESS = "BIND_SUCCESS";


    public static final String IMPORT_TYPE = "IMPORT_TYPE";

    /**
     * The key string is "styleId", not "promptId", so code that reads the raw string must use
     * "styleId".
     */
    public static final String promptId = "styleId";

    public static final String ReportData = "ReportData";
    public static final String TaskQueryResult = "TaskQueryResult";
    public static final String songLibrary = "songLibrary";
    public static final String songsResult = "songsResult";
    public static final String SongTmpData = "SongTmpData";
    public static final String AUDIO_DATA = "AUDIO_DATA";

    /**
     * The last four keys are not final, so any code can reassign them, and that changes the key
     * that every later reader sees.
     */
    public static String fromSpecial = "fromSpecial";
    public static String toHome = "toHome";
    public static String isComeFromBackground  = "isComeFromBackground";

    public static String position = "position";
}
