package com.sysaza.yinyuepai.http.api.ai;

import yd.b_2;

/**
 * des  ：  使用AI
 */
public class AiUseApi implements b_2 {

    /**
     * Has no fields, so only the path ai/use identifies this request.
     */
    @Override
    public String a() {
        return "ai/use";
    }

}
