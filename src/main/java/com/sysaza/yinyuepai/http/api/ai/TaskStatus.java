package com.sysaza.yinyuepai.http.api.ai;

/**
 * 枚举 TaskStatus 用于表示任务的不同状态。
 */
public enum TaskStatus {

    /**
     * Codes are not contiguous (LAPSE is 999 and LOCAL is 10000), so compare through getType()
     * rather than ordinal().
     */
    ALL(0),  // 所有任务
    DOING(1),  // 正在进行的任务
    SUCCESS(2),  // 成功的任务
    FAILED(3),  // 失败的任务
    LOCKED(4),  // 锁定的任务
    CANCEL(5),  // 取消的任务
    ILLEGAL(6),  // 非法的任务
    LAPSE(999),  // 过期的任务
    LOCAL(10000);  // 本地任务

    private final int type;

    /**
     * 构造函数
     * @param type 类型
     */
    TaskStatus(int type) {
        this.type = type;
    }

    /**
     * 获取所有任务状态
     * @return TaskStatus[] 任务状态数组
     */
    public static TaskStatus[] listAll() {
        return new TaskStatus[]{
                ALL, DOING, SUCCESS, FAILED, LOCKED, CANCEL, ILLEGAL, LAPSE, LOCAL
        };
    }

    /**
     * 获取任务类型
     * @return int 任务类型
     */
    public int getType() {
        return type;
    }
}
