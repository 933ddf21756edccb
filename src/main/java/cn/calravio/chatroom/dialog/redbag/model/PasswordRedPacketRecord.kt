/*
 * One red packet record parsed by Gson: id, type, creation time, gift name, diamonds and gifts,
 * where name, diamonds and gifts also accept alternate JSON keys. All fields are nullable except
 * expanded, the only var, which starts false and can change after parsing.
 */
package cn.calravio.chatroom.dialog.redbag.model

import com.google.gson.annotations.SerializedName

data class PasswordRedPacketRecord(
    @SerializedName("recordId")
    val recordId: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName(
        value = "giftName",
        alternate = ["name", "nickname", "nickName"]
    )
    val giftName: String? = null,
    @SerializedName(
        value = "diamonds",
        alternate = ["diamond", "refundDiamonds", "returnDiamonds", "totalDiamonds"]
    )
    val diamonds: Long? = null,
    @SerializedName("createAt")
    val createAt: Long? = null,
    @SerializedName(
        value = "gifts",
        alternate = ["giftList", "giftL"]
    )
    val gifts: List<PasswordRedPacketGift>? = null,
    var expanded: Boolean = false
)
