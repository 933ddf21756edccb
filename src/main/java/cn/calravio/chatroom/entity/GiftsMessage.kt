/*
 * Gift message whose computed properties read the nested gift, parsing diamond strings with
 * BigDecimal and defaulting to 0, an empty name or a count of 1.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class GiftsMessage(
    @SerializedName("from")
    val from: GiftUserInfo?,
    @SerializedName("gift")
    val gift: Gift?,
    @SerializedName("to")
    val to: GiftUserInfo?,

    val tos: List<GiftUserInfo>? = null,
    var upMessage: UpMessage? = null,
) {
    private var diamonds: Long = 0L
    private var diamondsSet: Boolean = false

    val showAnimation: Boolean
        get() = !gift?.animationUrl.isNullOrEmpty()


    // 礼物的钻石值，缺省为 0
    fun getDiamonds() : Long{
        // A value passed to setDiamonds, even 0, takes precedence over the gift's own diamonds.
        if (diamondsSet) return diamonds
        // toLong drops fractions, so "12.9" gives 12.
        return BigDecimal(gift?.diamonds?:"0").toLong()
    }

    val limitDiamonds: Long
        get() = BigDecimal(gift?.limitDiamonds?:"0").toLong()
    val name: String
        get() = gift?.name ?: ""

    val num: Int
        get() = gift?.num ?: 1

    /**
     * With both values missing this compares 0 >= 0, so it is true.
     */
    val trailAnimation : Boolean
        get() = getDiamonds() >= limitDiamonds

    fun setDiamonds(diamonds: Long) {
        this.diamonds = diamonds
        this.diamondsSet = true
     }

}
