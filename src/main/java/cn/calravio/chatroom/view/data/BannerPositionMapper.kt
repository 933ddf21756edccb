/*
 * Clamps a real banner index into range and shifts it by one when looping.
 */
package cn.calravio.chatroom.view.data

object BannerPositionMapper {

    fun toAdapterPosition(realIndex: Int, itemCount: Int, infiniteLoop: Boolean): Int {
        if (itemCount <= 0) return 0
        val coerced = realIndex.coerceIn(0, itemCount - 1)
        // For example, index 5 with count 3 and looping on clamps to 2 and returns 3.
        return if (infiniteLoop && itemCount > 1) coerced + 1 else coerced
    }
}
