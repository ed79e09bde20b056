/*
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served; obfuscated fe.* and permissions.PermissionChecker/PermissionNames in the app): OnPermissionCallback. See the class comment.
 */
package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' {@code OnPermissionCallback} (com.github.getActivity:XXPermissions,
 * not served): the answer to a permission request.
 */
public interface OnPermissionCallback {

    /**
     * @param permissions the permissions granted
     * @param allGranted  whether every requested permission was granted
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * @param permissions     the permissions denied
     * @param doNotAskAgain   whether the system will not ask the user again for any of them
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
