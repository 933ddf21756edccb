package cn.calravio.chatroom.activity

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

internal class DistributionOrdersRoomActivityFoldRoomPermissionCallback(private val activity: DistributionOrdersRoomActivity)
    : OnPermissionCallback {
    /**
     * If the user chose not to be asked again, hand off to XXPermissions.startPermissionActivity;
     * otherwise leave the room.
     */
    override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            activity.exitRoom()
        }
    }

    override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
        // A partial grant leaves the float window closed.
        if (allGranted) {
            activity.openFloatWindow()
        }
    }
}
