/*
 * Holds one gift headline entry that Gson maps from the JSON keys named in SerializedName; Keep
 * stops code shrinking from removing or renaming it.
 */
package com.galnoto.guoguo.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * FileName: GiftHeadLineBean
 * Description: 礼物頭條數據
 */

@Keep
data class GiftHeadLineBean(@SerializedName("partyId") val partyId: String,
                            @SerializedName("roomId") val roomId: String,
                            @SerializedName("sender") val sender: UsersBean?,
                            @SerializedName("receiver") val receiver: UsersBean?,
                            @SerializedName("gift") val gift: GiftBean?): Serializable{
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var itemType = 0
}
