/*
 * Opens this app's app-details settings screen, identified by a package: URI built from the
 * activity's package name. The screen is started from the given activity, so no NEW_TASK flag is
 * needed.
 */
package cn.calravio.common.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * 跳转到本应用的系统设置页，用户在那里管理权限。
 */
object PermissionPageManagement {

    fun goToSetting(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }
}
