/*
 * Looks up a user's identity in a manager list. The list is either passed in or parsed from the
 * JSON stored under "manager" in MmkvHelper.
 */
package cn.calravio.chatroom.utils

import cn.calravio.chatroom.entity.Manager
import cn.calravio.common.utils.MmkvHelper
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

object RoomManagerUtils {
    fun judgeIdentity(uid: String?, manager: List<Manager>? = null): String {
        val ty = object : TypeToken<MutableList<Manager>>() {}.type
        // A missing stored value falls back to "[]", so an empty list yields "".
        val original = manager ?: GsonUtils.fromJson<MutableList<Manager>>(
            MmkvHelper.getString("manager", "[]") ?: "[]",
            ty
        )

        // The last entry whose uid matches wins; a missing identity counts as ""
        return original.map { it.uid to it.identity }.fold("") { acc, it ->
            if (it.first != uid) acc
            else it.second ?: ""
        }
    }
}
