/*
 * Holds one user's uid, avatar URL and name, filled by Gson from the matching JSON keys.
 */
package com.galnoto.guoguo.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keep stops code shrinking from renaming these fields.
 */
@Keep
data class UsersBean(
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("avatarUrl")
    val avatarUrl: String,
    @SerializedName("name")
    val name: String? = null
):Serializable
