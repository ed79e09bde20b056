package com.sysaza.yinyuepai.utils;

public final class SpareUtil {
}
