package com.sysaza.yinyuepai.http.api.ai;

import request.ApiSpec;

/**
 * Request for ai/taskDels. task_ids is one string stored as given, and type stays 0 unless setType
 * is called.
 */
public class TaskDelsApi implements ApiSpec {

    private String task_ids;  // 任务 IDs
    private int type;  // 类型

    @Override
    public String getApiPath() {
        return "ai/taskDels";
    }

    /**
     * 设置任务 IDs
     * @param taskIds 任务 IDs
     * @return TaskDelsApi 本实例
     */
    public TaskDelsApi setTaskIds(String taskIds) {
        task_ids = taskIds;
        return this;
    }

    public TaskDelsApi setType(int type){
        this.type = type;
        return  this;
    }

}
