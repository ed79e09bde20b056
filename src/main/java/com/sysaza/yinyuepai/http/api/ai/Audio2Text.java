/*
 * Holds one text result with a getter and no setter, so its value comes from deserialization.
 */
package com.sysaza.yinyuepai.http.api.ai;

/**
 * des  ：  音频转文字结果
 */
public class Audio2Text {
    private String text;
    public String getText() {
        return text;
    }
}
