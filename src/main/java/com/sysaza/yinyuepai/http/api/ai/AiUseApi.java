/*
 * Request spec with no parameters; its only member returns the relative path ai/use.
 */
package com.sysaza.yinyuepai.http.api.ai;

import request.ApiSpec;

/**
 * des  ：  使用AI
 */
public class AiUseApi implements ApiSpec {

    @Override
    public String getApiPath() {
        return "ai/use";
    }

}
