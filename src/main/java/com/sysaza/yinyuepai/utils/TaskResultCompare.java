/*
 * Sorts TaskQueryData newest first by comparing o2's media time against o1's with Long.compare,
 * which avoids subtraction overflow.
 */
package com.sysaza.yinyuepai.utils;

import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;

import java.util.Comparator;

public class TaskResultCompare implements Comparator<TaskQueryData> {
    @Override
    public int compare(TaskQueryData o1, TaskQueryData o2) {
        // 按照createTime降序排序
        return Long.compare(o2.getMediaInfo().getTime(), o1.getMediaInfo().getTime());
    }
}
