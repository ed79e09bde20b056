/*
 * Adds the module codes 55, 1001 and 1003 to the inherited AiTaskType codes, and none of them
 * clashes with those.
 */
package com.sysaza.yinyuepai.data;

public class ModuleType extends AiTaskType {
    /**
     * 模块定制
     */
    public final static int MODULE_CUSTOMIZE = 55;
    public final static int MODULE_RECORD = 1001;
    /**
     * 格式转换
     */
    public final static int MODULE_FORMAT_CONVERT = 1003;
}
