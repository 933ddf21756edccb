/*
 * Serializable emote holding only an id, which Gson maps from the JSON key "id".
 */
package cn.calravio.common.core.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Emote(@SerializedName("id") val id: String?) : Serializable
