/*
 * Gson-mapped gift quantity option; select has no SerializedName and starts false when built in
 * code.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class GiftCombine (

    @SerializedName("giftNum")
    val giftNum: Int?,

    @SerializedName("_id")
    val id: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("sort")
    val sort: Int?,
    var select: Boolean = false

)
