package com.sysaza.yinyuepai.http.api.ai;

import request.ApiSpec;

public class TaskQueryAllApi implements ApiSpec {

    /**
     * type starts at 8 and types at an empty string. The two are set independently, so setting one
     * does not clear the other.
     */
    private int type = 8;  // 类型
    private int status;  // 状态
    private int sub_type;  // 子类型
    /**
     * Defaults are the first page with 20 per page. status and sub_type stay 0 unless set.
     */
    private int page = 1;  // 页码
    private int page_size = 20;  // 每页大小
    private String types = "";  // 类型

    @Override
    public String getApiPath() {
        return "ai/taskQueryAll";
    }

    /**
     * 设置页码
     * @param page 页码
     * @return TaskQueryAllApi 本实例
     */
    public TaskQueryAllApi setPage(int page) {
        this.page = page;
        return this;
    }

    /**
     * 设置每页大小
     * @param pageSize 每页大小
     * @return TaskQueryAllApi 本实例
     */
    public TaskQueryAllApi setPageSize(int pageSize) {
        this.page_size = pageSize;
        return this;
    }

    /**
     * 设置状态
     * @param status 状态
     * @return TaskQueryAllApi 本实例
     */
    public TaskQueryAllApi setStatus(int status) {
        this.status = status;
        return this;
    }

    /**
     * 设置子类型
     * @param subType 子类型
     * @return TaskQueryAllApi 本实例
     */
    public TaskQueryAllApi setSubType(int subType) {
        this.sub_type = subType;
        return this;
    }

    /**
     * 设置类型
     * @param type 类型
     * @return TaskQueryAllApi 本实例
     */
    public TaskQueryAllApi setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * 设置类型
     * @param types 类型
     * @return TaskQueryAllApi 本实例
     */
    public TaskQueryAllApi setTypes(String types) {
        this.types = types;
        return this;
    }
}
