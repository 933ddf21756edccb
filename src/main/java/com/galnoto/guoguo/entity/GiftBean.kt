package com.galnoto.guoguo.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * FileName: GiftBean
 * Description: 礼物頭條數據
 */

@Keep
data class GiftBean(@SerializedName("id") val id: String,
                    @SerializedName("newImageUrl") val newImageUrl: String,
                    @SerializedName("count") val count: Int,
                    @SerializedName("name") val name: String): Serializable
