/*
 * Declares an empty final class with no fields or methods.
 */
package com.sysaza.yinyuepai.utils;

public final class PlaceholderUtil {
}
