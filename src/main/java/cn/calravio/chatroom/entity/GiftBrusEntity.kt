/*
 * Gson-mapped diamond balances: diamonds arrive as text, bindingDiamonds as a nullable number.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class GiftBrusEntity (
    @SerializedName("diamonds")
    val diamonds: String?,

    @SerializedName("bindingDiamonds")
    val bindingDiamonds: Long?
)
