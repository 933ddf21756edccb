package cn.calravio.chatroom.activity

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class AuctionRoomActivityFoldRoomPermissionCallback(
    private val activity: AuctionRoomActivity,
) : OnPermissionCallback {
    /**
     * If the user chose "don't ask again", control passes to XXPermissions.startPermissionActivity.
     * Otherwise the room is exited.
     */
    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            activity.exitRoom()
        }
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // The float window opens only when every requested permission was granted.
        if (allGranted) {
            activity.openFloatWindow()
        }
    }
}
