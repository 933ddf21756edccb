/*
 * Describes one banner entry: its kind, image, optional jump link, title and countdown text, plus
 * display flags.
 */
package cn.calravio.chatroom.view.data

data class FurnaceBannerItem(
    val type: Int,
    val imageUrl: String,
    val jumpUrl: String? = null,
    val title: String? = null,
    val needCountDown: Boolean = false,
    val countDownText: String? = null,
    val isShowFull: Boolean = false,
    val checkSign: Boolean = false,
) {
    /**
     * Values for type; the constructor accepts any Int without checking it against these.
     */
    companion object {
        /** 配置 Banner */
        const val TYPE_CONFIG = 1
        /** 宝塔 Banner */
        const val TYPE_BAOTA = 2
        /** 周星榜 Banner */
        const val TYPE_WEEK_RANK = 3
    }
}
