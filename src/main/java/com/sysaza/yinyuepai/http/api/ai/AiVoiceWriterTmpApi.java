/*
 * Request spec for ai/aiVoiceWriter that always asks for page 1 with up to 100 items, since page
 * and page_size have no setters; type is the only value a caller sets.
 */
package com.sysaza.yinyuepai.http.api.ai;

import request.ApiSpec;

/**
 * des  ：  AI模板请求接口
 */
public class AiVoiceWriterTmpApi implements ApiSpec {

    private int page = 1;//页码
    private int page_size = 100;

    private int type;//1=广告模板，2=文案模板

    @Override
    public String getApiPath() {
        return "ai/aiVoiceWriter";
    }


    /**
     * Type stays 0 until this is called.
     */
    public AiVoiceWriterTmpApi setType(int type) {
        this.type = type;
        return this;
    }


    /**
     * One template from the response. It has getters only, so its fields are filled by
     * deserialization and never changed in this code.
     */
    public static class AiWriterTmpData {

        private int id; //文案模板ID
        private int type;//文案类型
        private String title;//标题
        private String content;//内容
        private int is_vip;

        @Override
        public String toString() {
            return "AiVoiceTmpData{" +
                    "id=" + id +
                    ", type=" + type +
                    ", title='" + title + '\'' +
                    ", icon='" + content + '\'' +
                    ", is_vip=" + is_vip +
                    '}';
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public int getIsVip() {
            return is_vip;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

    }

}
