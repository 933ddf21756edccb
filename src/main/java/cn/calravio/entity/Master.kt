/*
 * A serializable record of a person's identity, name, uid, sex and avatar.
 */
package cn.calravio.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson maps the first three by annotation; sex and avatar are mutable.
 */
data class Master(
    @SerializedName("identity") val identity: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("uid") val uid: String?,
    var sex: Int?,
    var avatar: String? = null,
): Serializable
