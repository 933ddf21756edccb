/*
 * Holds one ranked entry; Gson maps the avatar, giftVal, name and uid JSON keys, leaving absent
 * ones null.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class PkRank (
    @SerializedName("avatar"  ) val avatar  : String?,
    @SerializedName("giftVal" ) val giftVal : Int?,
    @SerializedName("name"    ) val name    : String?,
    @SerializedName("uid"     ) val uid     : String?
)
