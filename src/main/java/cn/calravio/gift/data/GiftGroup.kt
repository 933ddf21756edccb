package cn.calravio.gift.data

/**
 * One banner page of gifts in the chat gift panel.
 */
data class GiftGroup(
    val page: Int,
    val list: List<GiftBean>?
)
