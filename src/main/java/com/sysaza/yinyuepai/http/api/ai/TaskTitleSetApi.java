package com.sysaza.yinyuepai.http.api.ai;

import request.ApiSpec;

/**
 * Request for ai/taskTitleSet. task_id, icon and title are each set separately, and any that is
 * not set stays null.
 */
public class TaskTitleSetApi implements ApiSpec {

    private String task_id;  // 任务 ID
    private String icon;  // 图标
    private String title;  // 标题

    @Override
    public String getApiPath() {
        return "ai/taskTitleSet";
    }

    /**
     * 设置任务 ID
     * @param taskId 任务 ID
     * @return TaskTitleSetApi 本实例
     */
    public TaskTitleSetApi setTaskId(String taskId) {
        task_id = taskId;
        return this;
    }

    /**
     * 设置图标
     * @param icon 图标
     * @return TaskTitleSetApi 本实例
     */
    public TaskTitleSetApi setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    /**
     * 设置标题
     * @param title 标题
     * @return TaskTitleSetApi 本实例
     */
    public TaskTitleSetApi setTitle(String title) {
        this.title = title;
        return this;
    }
}
