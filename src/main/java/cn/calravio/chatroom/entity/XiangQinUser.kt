/*
 * Parcelable user record. Only sex and charm lack defaults, so every constructor call must pass
 * them, while isDynamicAvatar stays mutable.
 */
package cn.calravio.chatroom.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class XiangQinUser(
    val uid: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    var isDynamicAvatar: Boolean? = false,
    val sex: Int?,
    val wealth: Long? = null,
    val charm: Long?
) : Parcelable
