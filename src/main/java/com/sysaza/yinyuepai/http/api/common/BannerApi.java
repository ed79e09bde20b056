/*
 * Describes the common/banner request, whose type field starts at 1, and defines Banner, one
 * result item read through getters that carries an image, title, link and link_type. LinkType adds
 * three link codes to whatever it inherits from ModuleType, so callers can compare getLinkType
 * against them.
 */
package com.sysaza.yinyuepai.http.api.common;

import com.sysaza.yinyuepai.data.ModuleType;

import request.ApiSpec;

public class BannerApi implements ApiSpec {

    private int type = 1;

    @Override
    public String getApiPath() {
        return "common/banner";
    }

    public static class Banner {

        private int id, type, link_type;
        private String title, img, link;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }

        public int getLinkType() {
            return link_type;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }

    public static class LinkType extends ModuleType {

        public static final int LINK_H5 = 1;
        public static final int LINK_VIP = 2;
        public static final int LINK_GOLD = 3;
    }
}
