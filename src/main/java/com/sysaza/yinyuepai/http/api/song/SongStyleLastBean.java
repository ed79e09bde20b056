package com.sysaza.yinyuepai.http.api.song;

import java.util.List;

/**
 * Pairs one SongStyleTypeBean with a list of SongStyleBean entries. Both fields are null until
 * their setters are called, and the getters return the stored references.
 */
public class SongStyleLastBean {
    private List<SongStyleBean> songStyleBeans;
    private SongStyleTypeBean songStyleTypeBean;

    public List<SongStyleBean> getSongStyleBeans() {
        return songStyleBeans;
    }

    public SongStyleTypeBean getSongStyleTypeBean() {
        return songStyleTypeBean;
    }

    public void setSongStyleBeans(List<SongStyleBean> songStyleBeans) {
        this.songStyleBeans = songStyleBeans;
    }

    public void setSongStyleTypeBean(SongStyleTypeBean songStyleTypeBean) {
        this.songStyleTypeBean = songStyleTypeBean;
    }
}
