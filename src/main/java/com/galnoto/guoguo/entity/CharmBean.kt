/*
 * Carries a web URL, a background URL and a nullable list of UsersBean entries.
 */
package com.galnoto.guoguo.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys fix the JSON field names.
 */
@Keep
data class CharmBean(
    @SerializedName("webUrl")
    val webUrl: String? = null,
    @SerializedName("users")
    val users: List<UsersBean>? = null,
    @SerializedName("bgUrl")
    val bgUrl: String? = null
)
