/*
 * Holds two nullable Long diamond counts that Gson maps from JSON.
 */
package cn.calravio.gift.data

import com.google.gson.annotations.SerializedName

data class GiftBrusEntity(
    @SerializedName("diamonds")
    val diamonds: Long?,
    val bindingDiamonds: Long?,
)
