package com.sysaza.yinyuepai.http.api.song;

import java.util.List;

import request.ApiSpec;

/**
 * Supplies the fixed path ai/SongStyle through getApiPath, with page starting at 1, page_size at
 * 99999 and type at 0, all set through chainable setters. The nested SongStyleData holds two
 * lists, one of style types and one of styles.
 */
public class SongStyleApi implements ApiSpec {
    private int page = 1, page_size = 99999, type;

    @Override
    public String getApiPath() {
        return "ai/SongStyle";
    }

    public SongStyleApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SongStyleApi setPageSize(int pageSize) {
        this.page_size = pageSize;
        return this;
    }

    public SongStyleApi setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Both getters return the stored list references directly, without copying. toString prints
     * each list through its elements' own toString.
     */
    public static class SongStyleData {
        private List<SongStyleTypeBean> types;
        private List<SongStyleBean> list;

        public List<SongStyleBean> getList() {
            return list;
        }

        public List<SongStyleTypeBean> getTypes() {
            return types;
        }

        @Override
        public String toString() {
            return "SongStyleData{" +
                    "types=" + types +
                    ", list=" + list +
                    '}';
        }
    }


}
