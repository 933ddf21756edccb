/*
 * Holds one decoration gift's name, cover URL, count, diamonds, end time and a mutable selection
 * flag.
 */
package cn.calravio.usercenter.data

data class DecorationGiftInfo(
    val name: String? = "",
    val coverUrl: String?= "",
    val num: Int? = 0,
    val diamonds:Int = 0,
    val endTime: String? = "",
    var isSelected: Boolean = false
)
