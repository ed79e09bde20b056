/*
 * Gates an action behind Android runtime permissions, running the given Runnable only once
 * XXPermissions reports every requested permission granted. checkPermission is the entry point:
 * granted lists run at once, HarmonyOS devices go straight to a dialog that sends the user to the
 * permission settings, and other devices first see a NiceDialog prompt built from a layout
 * resource. Confirming that prompt starts the real request, which on API 29+ goes through
 * requestPermission so a DialogPermission popup is shown over the system request and closed in
 * both callbacks. buildPermissionPair turns permission strings into display text for those dialogs
 * and toasts, and the request* helpers are presets of checkPermission.
 */
package com.sysaza.yinyuepai.utils

import android.Manifest
import android.annotation.TargetApi
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.sysaza.yinyuepai.R
import com.sysaza.yinyuepai.ui.dialog.user.DialogPermission
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import com.othershe.nicedialog.BaseNiceDialog
import com.othershe.nicedialog.NiceDialog
import com.othershe.nicedialog.ViewConvertListener

object PermissionUtil {

    /**
     * 安卓10的用户存储权限
     */
    private val storage10 =
        listOf(
            //读用户存储
            Manifest.permission.READ_EXTERNAL_STORAGE,
            //读写用户存储
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

    /**
     * 安卓11的用户存储权限
     */
    private val storage11 =
        listOf(
            //管理用户存储
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )

    /**
     * 安卓13的用户存储权限
     */
    private val storage13 =
        listOf(
            //读取图片
            Manifest.permission.READ_MEDIA_IMAGES,
            //读取视频
            Manifest.permission.READ_MEDIA_VIDEO,
            //读取音频
            Manifest.permission.READ_MEDIA_AUDIO
        )

    /**
     * Read again on every access, so the list always matches the running SDK: API 33 and above get
     * the three media read permissions, lower versions get external storage read and write.
     */
    val storagePermissions: List<String>
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                storage13
            } else {
                storage10
            }

    /**
     * 权限申请
     *
     * @param activity:Context
     * @param permissions：需要申请的权限
     * @param pair           ：中文权限显示。如果有值，则优先使用
     * @param layoutId：权限申请提醒的布局
     * @param block：拿到所有权限后执行的动作
     */

    fun checkPermission(
        activity: FragmentActivity,
        permissions: List<String> = storagePermissions,
        @LayoutRes layoutId: Int = R.layout.dialog_storage_permission_request,
        pair: Pair<String, String> = "" to "",
        block: Runnable,
    ) {
        // The isGranted check covers the whole list, so one missing permission is enough to take
        // one of the prompting branches.
        if (XXPermissions.isGranted(activity, permissions)) {
            block.run()
        } else if (HarmonyOsUtil.isHarmonyOs()) {
            // On HarmonyOS no in-app prompt or runtime request is made; the user is only offered
            // the route to the settings screen.
            showPermanentDenyDialog(activity, permissions)
        } else {
            // The layout passed as layoutId must contain views with ids mImageClose and
            // mOpenPermissionTv, because convertView looks both up and attaches click handlers to
            // them.
            NiceDialog.init()
                .setLayoutId(layoutId)
                .setConvertListener(object : ViewConvertListener() {
                    override fun convertView(vh: com.othershe.nicedialog.ViewHolder, dialog: BaseNiceDialog) {
                        val mCancelDialog: View = vh.getView<View>(R.id.mImageClose)
                        val mOpenPermission: View = vh.getView<View>(R.id.mOpenPermissionTv)
                        mCancelDialog.setOnClickListener {
                            dialog.dismiss()
                        }
                        mOpenPermission.setOnClickListener {
                            // The prompt is dismissed before the request starts, so it is not left
                            // open behind the system permission dialog.
                            dialog.dismiss()
                            // 安卓10及以上显示系统弹框权限申请
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // Passes pair through unchanged; requestPermission decides whether
                                // to use it or build its own text.
                                requestPermission(activity, permissions, pair, block)
                            } else {
                                // 安卓10以下直接申请所需权限
                                XXPermissions.with(activity).permission(permissions).request { _, all -> if (all) block.run() }
                            }
                        }
                    }
                }).setMargin(30)
                .setOutCancel(true)
                .show(activity.supportFragmentManager)
        }

    }

    /**
     * 权限名称显示 正在需要申请权限时的显示，没有具体的对应
     */
    fun buildPermissionPair(permissions: List<String>): Pair<String, String> {
        // sb collects the description sentences for matched permissions, appended in list order
        // with no separator between them.
        val sb = StringBuilder()
        var permissionName: String = ""
        for (p in permissions) {
            // Each permission is tested against the branches in order by substring search, and
            // only the first matching branch runs for it.
            when {
                p.indexOf("READ_CALENDAR") != -1
                        || p.indexOf("WRITE_CALENDAR") != -1
                        || p.indexOf("CALENDAR") != -1
                -> {
                    if (permissionName.indexOf("") == -1) {
                        permissionName += ""
                        sb.append("查询或添加日程事件")
                    }
                }

                p.indexOf("CAMERA") != -1
                -> {
                    if (permissionName.indexOf("") == -1) {
                        permissionName += ""
                        sb.append("用于拍摄照片或视频编辑美化")
                    }
                }

                p.indexOf("READ_CONTACTS") != -1
                        || p.indexOf("WRITE_CONTACTS") != -1
                        || p.indexOf("GET_ACCOUNTS") != -1
                        || p.indexOf("CONTACTS") != -1
                -> {
                    if (permissionName.indexOf("") == -1) {
                        permissionName += ""
                        sb.append("用于拨打电话客服")
                    }
                }

                p.indexOf("ACCESS_FINE_LOCATION") != -1
                        || p.indexOf("ACCESS_COARSE_LOCATION") != -1
                        || p.indexOf("LOCATION") != -1
                -> {
                    if (permissionName.indexOf("") == -1) {
                        permissionName += ""
                        sb.append("用于在图片或者视频上展示当先所在位置")
                    }
                }
                p.indexOf("RECORD_AUDIO") != -1 -> {
                    if (permissionName.indexOf("") == -1) {
                        permissionName += ""
                        sb.append("用于手机录音")
                    }
                }
                p.indexOf("READ_PHONE_STATE") != -1
                        || p.indexOf("CALL_PHONE") != -1
                        || p.indexOf("READ_CALL_LOG") != -1
                        || p.indexOf("WRITE_CALL_LOG") != -1
                        || p.indexOf("ADD_VOICEMAIL") != -1
                        || p.indexOf("") != -1
                        || p.indexOf("PROCESS_OUTGOING_CALLS") != -1
                        || p.indexOf("PHONE") != -1

                -> {
                    if (permissionName.indexOf("") == -1) {
                        permissionName += ""
                        sb.append("用户获取手机设备信息进行便捷登陆")
                    }
                }
                p.indexOf("BODY_SENSORS") != -1
                        || p.indexOf("SENSORS") != -1
                -> {
                    if (permissionName.indexOf("") == -1) {
                        permissionName += ""
                        sb.append("用来提升交互体验")
                    }
                }
                p.indexOf("SEND_SMS") != -1
                        || p.indexOf("RECEIVE_SMS") != -1
                        || p.indexOf("READ_SMS") != -1
                        || p.indexOf("RECEIVE_WAP_PUSH") != -1
                        || p.indexOf("RECEIVE_MMS") != -1
                        || p.indexOf("SMS") != -1
                -> {
                    if (permissionName.indexOf("") == -1) {
                        permissionName += ""
                        sb.append("用于获取短信验证码进行登陆")
                    }
                }
                p.indexOf("READ_EXTERNAL_STORAGE") != -1
                        || p.indexOf("WRITE_EXTERNAL_STORAGE") != -1
                        || p.indexOf("STORAGE") != -1
                        || p.indexOf("READ_MEDIA_IMAGES") != -1
                        || p.indexOf("READ_MEDIA_VIDEO") != -1
                        || p.indexOf("READ_MEDIA_AUDIO") != -1
                -> {
                    if (permissionName.indexOf("") == -1) {
                        permissionName += ""
                        sb.append("用于读取相册里的音频或者视频进行编辑")
                    }
                }
            }
        }
        // 去掉名称前的第一个字符
        if (permissionName.isNotEmpty()) {
            permissionName = permissionName.substring(1)
        }
        // The first element is the short name used in toasts and the settings dialog, and the
        // second is the concatenated description text.
        return permissionName to sb.toString()
    }


    /**
     * 根据权限展示不同类型的提醒Dialog
     * @param permissions：需要申请的权限
     * @param activity:Context
     * @param permissionPair ：中文权限显示。如果有值，则优先使用
     * @param block：拿到所有权限后执行的动作
     *
     */
    private fun requestPermission(
        activity: FragmentActivity,
        permissions: List<String>,
        permissionPair: Pair<String, String>,
        block: Runnable
    ) {
        // A pair whose first element is empty is replaced by text built from the requested list;
        // any other pair is used as given.
        val p = if (StringUtils.isEmpty(permissionPair.first)) {
            buildPermissionPair(permissions)
        } else {
            permissionPair
        }
        val dialogPermission = DialogPermission(activity, p)
        // The explanation popup is shown before the system request and stays up until one of the
        // callbacks closes it.
        dialogPermission.showPopupWindow()
        XXPermissions.with(activity).permission(permissions)
            .request(object : OnPermissionCallback {
                // Inside both callbacks the parameter permissions shadows the outer list, so toast
                // text describes only the denied or granted subset that XXPermissions reports.
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    dialogPermission.dismiss(true)
                    // When doNotAskAgain is true, asking again would not bring up the system
                    // dialog, so the user is sent toward the settings screen after the toast.
                    if (doNotAskAgain) {
                        ToastUtils.showShort(buildPermissionPair(permissions).first + "-被永久拒绝授权，请手动授予")
                        //如果申请权限一直未被询问，就直接弹窗到设置界面
                        showPermanentDenyDialog(
                            activity,
                            permissions
                        )
                    } else {
                        ToastUtils.showShort(buildPermissionPair(permissions).first + "")
                    }
                }

                // all is true only when every requested permission was granted; a partial grant
                // shows a toast and does not run block.
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    dialogPermission.dismiss(true)
                    //如果全部获取权限成功，拉起相机或相册或录音
                    if (all) {
                        block.run()
                    } else {
                        ToastUtils.showShort(buildPermissionPair(permissions).first + "-部分权限未同意")
                    }
                }
            })
    }


    /**
     * 权限如果永久被拒，则弹框提示开启
     * @param context:Context
     * @param permissions：中文说明权限的意义
     */
    private fun showPermanentDenyDialog(context: Context, permissions: List<String>) {
        // Used both for HarmonyOS devices and after a permanent denial, so it can open even though
        // no runtime request was ever made.
        val builder = AlertDialog.Builder(context)
        builder.setTitle("")
        builder.setMessage(
            buildPermissionPair(permissions).first + "-被永久拒绝授权，请手动授权")
        builder.setPositiveButton(
            ""
        ) { dialog: DialogInterface, _: Int ->
            // 不考虑询问
            dialog.dismiss()
            // startPermissionActivity opens the system screen where the listed permissions can be
            // granted by hand; block is not rerun from here, so the caller must trigger the action
            // again.
            XXPermissions.startPermissionActivity(context, permissions)
        }
        builder.setNegativeButton(
            "", ::dismissDialog
        ).show()
        builder.create()
    }

    /**
     * 关闭弹框
     * @param dialog:DialogInterface
     */
    fun dismissDialog(dialog: DialogInterface, which: Int) {
        // Public so it can serve as a method reference for a DialogInterface button click
        // listener, as with the negative button above.
        dialog.dismiss()
    }

    /**
     * 关闭弹框
     * @param dialog:DialogInterface
     */
    private fun dismissPrompt(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }


    /**
     * 申请录音权限
     * @param context:Context
     * @param block：拿到所有权限后执行的动作
     */
    fun requestRecordAudioPermission(
        context: FragmentActivity,
        block: Runnable
    ) {
        // Uses the default pair, so the prompt and toast text come from buildPermissionPair for
        // RECORD_AUDIO.
        checkPermission(
            context,
            listOf(Manifest.permission.RECORD_AUDIO),
            R.layout.dialog_record_permission_request,
            block = block
        )
    }

    /**
     * 申请读取相册权限
     * @param context:Context
     * @param block：拿到所有权限后执行的动作
     */
    fun requestReadMediaImagesPermission(
        context: FragmentActivity,
        block: Runnable
    ) {
        // Passes the pair positionally, which also requires passing block positionally after it.
        checkPermission(
            context,
            listOf(Manifest.permission.READ_MEDIA_IMAGES),
            R.layout.dialog_report_storage_permission_request,
            "" to "从手机存储中获取图片用于举报",
            block
        )
    }

    /**
     * 申请存储权限(读取相册)
     * @param context:Context
     * @param block：拿到所有权限后执行的动作
     */
    fun requestStoragePermission(
        context: FragmentActivity,
        block: Runnable
    ) {
        // Spells out the same permission list, layout and pair that checkPermission uses as
        // defaults.
        checkPermission(context, storagePermissions, R.layout.dialog_storage_permission_request, "" to "", block)
    }

    /**
     * 申请悬浮窗权限
     * @param context:Context
     * @param block：拿到所有权限后执行的动作
     */
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    fun requestFloatWindowPermission(
        context: FragmentActivity,
        block: Runnable
    ) {
        // SYSTEM_ALERT_WINDOW goes through the same checkPermission flow as the runtime
        // permissions, with its own prompt layout.
        checkPermission(
            context,
            listOf(Manifest.permission.SYSTEM_ALERT_WINDOW),
            R.layout.dialog_float_permission_request,
            block = block
        )
    }
}
