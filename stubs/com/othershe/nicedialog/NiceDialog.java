/*
 * Stand-in for NiceDialog (com.othershe:NiceDialog, not served; obfuscated hg.* in the app): NiceDialog. See the class comment.
 */
package com.othershe.nicedialog;

/**
 * Stand-in for NiceDialog's {@code NiceDialog} (com.othershe:NiceDialog, not served): a dialog
 * whose layout and view setup are given by the caller.
 */
public class NiceDialog extends BaseNiceDialog {

    private int mLayoutId;
    private ViewConvertListener mConvertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    @Override
    public int intLayoutId() {
        return mLayoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        if (mConvertListener != null) {
            mConvertListener.convertView(holder, dialog);
        }
    }

    public NiceDialog setLayoutId(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        mConvertListener = convertListener;
        return this;
    }
}
