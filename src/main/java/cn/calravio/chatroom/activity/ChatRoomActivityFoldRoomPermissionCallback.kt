/*
 * Handles a permission result for the chat room. A full grant opens the float window, and a
 * partial grant does nothing. A denial with doNotAskAgain opens the XXPermissions permission
 * screen; any other denial exits the room.
 */
package cn.calravio.chatroom.activity

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

internal class ChatRoomActivityFoldRoomPermissionCallback(private val room: ChatRoomActivity) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        if (allGranted){
            room.openFloatWindow()
        }
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            XXPermissions.startPermissionActivity(room, permissions)
        } else {
            room.exitRoom()
        }
    }
}
