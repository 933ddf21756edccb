/*
 * Gift message for several recipients with an optional chest and send time; its getters parse the
 * gift's diamond strings through BigDecimal, treating missing values as 0.
 */
package cn.calravio.chatroom.entity

import cn.calravio.common.Constants
import cn.calravio.common.utils.MmkvHelper
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class GiftsMessageV2(
    @SerializedName("from")
    val from: GiftUserInfo?,
    @SerializedName("gift")
    val gift: Gift?,
    @SerializedName("tos")
    val tos: List<GiftUserInfo>?,
    @SerializedName("chest")
    val chest: ChestBean? = null,
    var sendAt : Long? = null,
) {

    val showAnimation: Boolean
        get() = !gift?.animationUrl.isNullOrEmpty()


    // 礼物的钻石值，缺省为 0
    fun getDiamonds() : Long{
        // There is no override setter here, so the value always comes from the gift.
        return BigDecimal(gift?.diamonds?:"0").toLong()
    }

    val limitDiamonds: Long
        get() = BigDecimal(gift?.limitDiamonds?:"0").toLong()
    val name: String
        get() = gift?.name ?: ""

    val num: Int
        get() = gift?.num ?: 1

    /**
     * True once diamonds reach limitDiamonds; for example, 500 against 520 gives false.
     */
    val trailAnimation : Boolean
        get() = getDiamonds() >= limitDiamonds

    /**
     * Read from MmkvHelper on each access, defaulting to false when unset.
     */
    val isHidGift : Boolean
        get() = MmkvHelper.getBool(Constants.PARAMS_ROOM_GIFT_EFFECT,false)
}
