package com.sysaza.yinyuepai.http.api.ai;

import request.ApiSpec;

/**
 * Request for ai/taskQuery. It covers a single task, named by the task_id given to setTaskId.
 */
public class TaskQueryApi implements ApiSpec {

    private String task_id;  // 任务 ID

    @Override
    public String getApiPath() {
        return "ai/taskQuery";
    }

    /**
     * 设置任务 ID
     * @param taskId 任务 ID
     * @return TaskQueryApi 本实例
     */
    public TaskQueryApi setTaskId(String taskId) {
        task_id = taskId;
        return this;
    }
}
