/*
 * Popup with no content view and no behaviour beyond what BasePopupWindow provides.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

public class GuideDialog extends BasePopupWindow {

    public GuideDialog(Context context) {
        super(context);
    }

}
