/*
 * Stand-in for NiceDialog (com.othershe:NiceDialog, not served; obfuscated hg.* in the app): ViewConvertListener. See the class comment.
 */
package com.othershe.nicedialog;

/**
 * Stand-in for NiceDialog's {@code ViewConvertListener} (com.othershe:NiceDialog, not served):
 * fills in the dialog's views once its layout is inflated.
 */
public abstract class ViewConvertListener {

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
