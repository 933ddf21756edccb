/*
 * Gson-mapped gift list response with the total diamond amount carried as text.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class GiftEntity (

    @SerializedName("list")
    val list: List<GiftBean>?,

    @SerializedName("totalDiamonds")
    val totalDiamonds: String?
)
