/*
 * Gson-mapped room payload holding a web URL, a user list and a background URL, each nullable and
 * null by default.
 */
package com.galnoto.guoguo.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RoomBean(
        @SerializedName("webUrl") val webUrl: String? = null,
        @SerializedName("users") val users: List<UsersBean>? = null,
        @SerializedName("bgUrl") val bgUrl: String? = null
)
