package cn.calravio.common.core.data

import java.io.Serializable

/**
 * 陪玩（大神）的基本信息；ping 为推荐列表翻页的游标
 */
data class MasterInfoBean(
    val uid: String? = "",
    val name: String? = "",
    val avatar: String? = "",
    val isDynamicAvatar: Boolean? = false,
    val sex: Int? = 0,
    val label: String? = "",
    val isBuddy: Boolean? = false,
    val roomId: String? = "",
    val ping: String? = null,
    val isDeleted: Boolean? = false,
    val isBan: Boolean? = false,
    val wealth: Long? = 0,
    val charm: Long? = 0
) : Serializable
