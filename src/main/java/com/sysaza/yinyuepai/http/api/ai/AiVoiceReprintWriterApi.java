/*
 * Request spec for ai/aiVoiceReprintWriter with a count starting at 1 and a group id starting at
 * 0, both set by chainable setters.
 */
package com.sysaza.yinyuepai.http.api.ai;

import request.ApiSpec;

/**
 * des  ：  AI文案转载请求接口
 */
public class AiVoiceReprintWriterApi implements ApiSpec {

    private int num = 1;//转载次数

    @Override
    public String getApiPath() {
        return "ai/aiVoiceReprintWriter";
    }

    public AiVoiceReprintWriterApi setNum(int num) {
        this.num = num;
        return this;
    }

    private int group_id;//样板词分组

    public AiVoiceReprintWriterApi setGroupId(int groupId) {
        this.group_id = groupId;
        return this;
    }

}
