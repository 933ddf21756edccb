package cn.calravio.common.core.data

/**
 * 修改P2P消息未读数
 */
data class ModifyP2PMessageCountEvent(
    var unReadNum: Int? = 0,
    val accountUid: String = "",
)
