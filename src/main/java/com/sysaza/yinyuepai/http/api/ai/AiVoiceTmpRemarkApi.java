/*
 * Request spec for ai/aiVoiceTmpRemark carrying a remark, a template id and an icon, each set by a
 * setter that returns this; fields left unset stay null or 0.
 */
package com.sysaza.yinyuepai.http.api.ai;

import request.ApiSpec;

/**
 * des  ：  AI模版备注
 */
public class AiVoiceTmpRemarkApi implements ApiSpec {
    private String remark;//备注内容
    private int tmp_id;//模版ID
    private String icon;

    @Override
    public String getApiPath() {
        return "ai/aiVoiceTmpRemark";
    }

    public AiVoiceTmpRemarkApi setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public AiVoiceTmpRemarkApi setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public AiVoiceTmpRemarkApi setTmpId(int tmp_id) {
        this.tmp_id = tmp_id;
        return this;
    }

}
