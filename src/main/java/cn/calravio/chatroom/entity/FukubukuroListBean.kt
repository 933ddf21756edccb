package cn.calravio.chatroom.entity

/**
 * 福袋排行榜的一行：用户与其开出的奖品
 */
data class FukubukuroListBean(
    val uid: String? = "",
    val name: String? = "",
    val avatar: String? = "",
    val detail: List<TipsBagItem>? = null,
)
