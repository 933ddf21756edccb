/*
 * Acts on the result of the float-window permission request. A full grant opens the float window,
 * and a denial either opens the permission settings screen or exits the room.
 */
package cn.calravio.chatroom.activity

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class FloatWindowPermissionCallback(
    private val activity: DistributionOrdersRoomActivityV2
) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        // A partial grant returns without opening the float window or leaving the room.
        if (!allGranted) return
        activity.openFloatWindow()
    }
    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        // If the permission is permanently denied, hand off to
        // XXPermissions.startPermissionActivity; otherwise leave the room.
        if (doNotAskAgain) {
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            activity.exitRoom()
        }
    }
}
