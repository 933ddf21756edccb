package cn.calravio.chatroom.entity

/**
 * 一次开福袋的记录与开出的奖品
 */
data class FukubukuroRecordBean(
    val name: String? = "",
    val createTime: String? = "",
    val result: List<TipsBagItem>? = null,
)
