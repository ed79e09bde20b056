/*
 * Stand-in for QQ Connect's Tencent (com.tencent.tauth), the QQ sign-in SDK, which is not served.
 * No QQ sign-in is ever started through it, so no activity result is a QQ result: the listener is
 * not called and false is returned, as the SDK does for results that are not its own.
 */
package com.tencent.tauth;

import android.content.Intent;

public final class Tencent {

    private Tencent() {
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
