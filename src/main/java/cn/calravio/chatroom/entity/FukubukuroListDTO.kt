package cn.calravio.chatroom.entity

/**
 * 福袋排行榜
 */
data class FukubukuroListDTO(
    val list: List<FukubukuroListBean>?,
    val pageToken: String? = "",
)
