/*
 * Gson maps these asset balances by their serialized names; diamonds is read as a string, while
 * integral and bindingDiamonds are longs.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class AssetInfo(
    @SerializedName("diamonds") val diamonds: String?,
    @SerializedName("integral") val integral: Long?,
    @SerializedName("bindingDiamonds") val bindingDiamonds: Long? 
)
