package cn.calravio.chatroom.activity

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

internal class GameRoomActivityFoldRoomPermissionCallback(
    private val activity: GameRoomActivity
) : OnPermissionCallback {
    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        // On a permanent denial the permissions go to XXPermissions.startPermissionActivity;
        // otherwise the user leaves the room.
        if (doNotAskAgain) {
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            activity.exitRoom()
        }
    }

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        // A partial grant does nothing, so the float window opens only when every permission is
        // granted.
        if (allGranted) {
            activity.openFloatWindow()
        }
    }
}
