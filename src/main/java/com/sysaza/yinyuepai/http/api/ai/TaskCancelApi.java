package com.sysaza.yinyuepai.http.api.ai;

import request.ApiSpec;

/**
 * Request for ai/taskCancel. All task IDs go in one string, which the setter stores unchanged.
 */
public class TaskCancelApi implements ApiSpec {

    private String task_ids;  // 任务 IDs

    @Override
    public String getApiPath() {
        return "ai/taskCancel";
    }

    /**
     * 设置任务 IDs
     * @param taskIds 任务 IDs
     * @return TaskCancelApi 本实例
     */
    public TaskCancelApi setTaskIds(String taskIds) {
        task_ids = taskIds;
        return this;
    }
}
