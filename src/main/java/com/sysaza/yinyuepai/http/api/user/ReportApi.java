/*
 * Request spec for common/report, filled through chained setters. type starts at 1, the same value
 * as ReportType.NORMAL, and the nested ReportType holds the two type codes.
 */
package com.sysaza.yinyuepai.http.api.user;

import request.ApiSpec;

/**
 * 举报
 */
public class ReportApi implements ApiSpec {
    private String imgs;
    private int obj_id;
    private String reason;
    private int type = 1;

    @Override
    public String getApiPath() {
        return "common/report";
    }

    public ReportApi setImgs(String imgs) {
        this.imgs = imgs;
        return this;
    }

    public ReportApi setObjId(int obj_id) {
        this.obj_id = obj_id;
        return this;
    }

    public ReportApi setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public ReportApi setType(int type) {
        this.type = type;
        return this;
    }


    /**
     * Holds constants only; nothing here checks that setType receives one of them.
     */
    public static class ReportType {
        /**
         * 正常
         */
        public static final int NORMAL = 1;
        /**
         * ai模块
         */
        public static final int AI_MODULE = 2;
    }
}
