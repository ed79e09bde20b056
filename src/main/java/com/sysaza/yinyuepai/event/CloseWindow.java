package com.sysaza.yinyuepai.event;

/**
 * 关闭window事件
 */
public class CloseWindow {
}
