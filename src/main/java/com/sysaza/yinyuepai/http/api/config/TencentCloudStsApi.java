/*
 * Supplies the fixed path common/tencentCloudSts through getApiPath. It also nests
 * TencentCloudData, a holder of four strings that are read back only through getters.
 */
package com.sysaza.yinyuepai.http.api.config;

import request.ApiSpec;

public class TencentCloudStsApi implements ApiSpec {
    @Override
    public String getApiPath() {
        return "common/tencentCloudSts";
    }

    /**
     * Exposes the snake_case fields secret_id and secret_key under camel-case getter names. The
     * class has no setters.
     */
    public static class TencentCloudData {
        private String secret_id, secret_key, appid, token;

        public String getAppid() {
            return appid;
        }

        public String getSecretId() {
            return secret_id;
        }

        public String getSecretKey() {
            return secret_key;
        }

        public String getToken() {
            return token;
        }
    }
}
