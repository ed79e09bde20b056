package com.sysaza.yinyuepai.http.api.ai;

import request.ApiSpec;

/**
 * SongWorksApi 类表示获取作品的 API 请求。
 */
public class SongWorksApi implements ApiSpec {

    /**
     * Paging starts at page 1 with 20 items per page until the setters change it. status stays 0
     * unless setStatus is called.
     */
    private int page = 1; // 页码
    private int page_size = 20; // 每页大小
    private int status; // 歌曲状态

    @Override
    public String getApiPath() {
        return "ai/SongWorks";
    }

    /**
     * 设置页码
     * @param page 页码
     * @return SongWorksApi 本实例
     */
    public SongWorksApi setPage(int page) {
        this.page = page;
        return this;
    }

    /**
     * 设置每页大小
     * @param pageSize 每页大小
     * @return SongWorksApi 本实例
     */
    public SongWorksApi setPageSize(int pageSize) {
        page_size = pageSize;
        return this;
    }

    /**
     * 设置歌曲状态
     * @param status 歌曲状态
     * @return SongWorksApi 本实例
     */
    public SongWorksApi setStatus(int status) {
        this.status = status;
        return this;
    }
}
