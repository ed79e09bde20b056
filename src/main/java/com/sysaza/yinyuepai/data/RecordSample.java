/*
 * Holds one content string with only a getter.
 */
package com.sysaza.yinyuepai.data;

public class RecordSample {

    /**
     * content : 带来了
     */

    private String content;

    public String getContent() {
        return content;
    }
}
