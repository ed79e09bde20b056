/*
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served; obfuscated fe.* and permissions.PermissionChecker/PermissionNames in the app): Permission. See the class comment.
 */
package com.hjq.permissions;

import android.Manifest;

/**
 * Stand-in for XXPermissions' {@code Permission} (com.github.getActivity:XXPermissions, not
 * served): named groups of permissions.
 */
public final class Permission {

    private Permission() {
    }

    public static final class Group {

        private Group() {
        }

        /** Reading and writing shared storage. */
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
