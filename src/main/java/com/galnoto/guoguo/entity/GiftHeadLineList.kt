/*
 * Wraps the JSON "items" array as a list of gift headline entries.
 */
package com.galnoto.guoguo.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GiftHeadLineList(@SerializedName("items") val items: List<GiftHeadLineBean>)
