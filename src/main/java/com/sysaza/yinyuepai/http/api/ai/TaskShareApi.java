package com.sysaza.yinyuepai.http.api.ai;

import request.ApiSpec;

/**
 * TaskShareApi 类表示共享任务的 API 请求。
 */
public class TaskShareApi implements ApiSpec {

    /**
     * Holds one task ID, which setTaskId stores as given, null included.
     */
    private String task_id;  // 任务 ID

    @Override
    public String getApiPath() {
        return "ai/taskShare";
    }

    /**
     * 设置任务 ID
     * @param taskId 任务 ID
     * @return TaskShareApi 本实例
     */
    public TaskShareApi setTaskId(String taskId) {
        task_id = taskId;
        return this;
    }
}
