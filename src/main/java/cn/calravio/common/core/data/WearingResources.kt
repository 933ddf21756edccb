/*
 * Holds one wearable resource record parsed by Gson, with each JSON key mapped onto a nullable
 * string property so that absent keys give null. Being Serializable lets instances be passed where
 * Java serialization is required.
 */
package cn.calravio.common.core.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * animationUrl has no SerializedName annotation, so Gson matches it by its field name.
 */
data class WearingResources(
    @SerializedName("category") val category: String?,
    @SerializedName("changeTime") val changeTime: String?,
    @SerializedName("expireTime") val expireTime: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("serial") val serial: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("uid") val uid: String?,
    @SerializedName("updateTime") val updateTime: String?,
    val animationUrl: String?
): Serializable
