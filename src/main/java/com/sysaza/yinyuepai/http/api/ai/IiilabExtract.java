/*
 * Holds an extraction result: a text field and a list of Media entries, each with a type, a
 * resource address and an optional preview address.
 */
package com.sysaza.yinyuepai.http.api.ai;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class IiilabExtract {
    private String text;//备用字段
    private List<Media> medias;//媒体资源列表
    public List<Media> getMedias() {
        return medias;
    }
    public String getText() {
        return text;
    }
    /**
     * Prints only the media list; text is left out.
     */
    @Override
    public String toString() {
        return "IiilabExtract{" +
                "medias=" + medias +
                '}';
    }
    /**
     * One resource entry; the constructor takes the type, the resource address and the preview
     * address in that order.
     */
    public static class Media{
        private String media_type;//audio/image
        private String resource_url;//资源地址
        private String preview_url;//如果是图片提供预览地址

        public Media(String media_type, String resource_url, String preview_url) {
            this.media_type = media_type;
            this.resource_url = resource_url;
            this.preview_url = preview_url;
        }

        @Override
        public String toString() {
            return "Medias{" +
                    "media_type='" + media_type + '\'' +
                    ", resource_url='" + resource_url + '\'' +
                    ", preview_url='" + preview_url + '\'' +
                    '}';
        }

        /**
         * True when preview_url is neither null nor empty, since StringUtils.isEmpty checks both.
         * A preview_url of "" gives false, and any nonempty string gives true.
         */
        public boolean hasPreview(){
            return !StringUtils.isEmpty(preview_url);
        }
        public String getMediaType() {
            return media_type;
        }

        public String getPreviewUrl() {
            return preview_url;
        }

        public String getResourceUrl() {
            return resource_url;
        }
    }
}
