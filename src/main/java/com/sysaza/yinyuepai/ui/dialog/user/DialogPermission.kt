package com.sysaza.yinyuepai.ui.dialog.user

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.TextView

import com.sysaza.yinyuepai.R

import razerdp.basepopup.BasePopupWindow

/**
 * Suppresses the lint warning for the concatenated string passed to the title in the init block.
 */
@SuppressLint("SetTextI18n")
class DialogPermission(context: Context?, pair: Pair<String, String>) : BasePopupWindow(context) {
    /**
     * The content view is set first because findViewById can only find views after the layout is
     * inflated.
     */
    init {
        setContentView(R.layout.dialog_permission)
        // Show the popup at the top of the screen
        setPopupGravity(Gravity.TOP)
        val tvPermissionTitle = findViewById<TextView>(R.id.tvPermissionTitle)
        val tvPermissionDesc = findViewById<TextView>(R.id.tvPermissionDesc)
        // The pair's first value names the permission in the title, and its second value is the
        // description.
        tvPermissionTitle.text = "${pair.first}权限使用说明:"
        tvPermissionDesc.text = pair.second
    }
}
