/*
 * Stand-in for NiceDialog (com.othershe:NiceDialog, not served; obfuscated hg.* in the app): ViewHolder. See the class comment.
 */
package com.othershe.nicedialog;

import android.util.SparseArray;
import android.view.View;

/**
 * Stand-in for NiceDialog's {@code ViewHolder} (com.othershe:NiceDialog, not served): finds and
 * keeps the views of the dialog's layout.
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    ViewHolder(View convertView) {
        mConvertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
