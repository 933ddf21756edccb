/*
 * Describes a decoration by category, day count, serial and animation URL. Every field is nullable
 * with no default, and each Gson name matches its field.
 */
package cn.calravio.common.core.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Decorate(
    @SerializedName(value = "category")
    val category: String?,
    @SerializedName(value = "day")
    val day: Int?,
    @SerializedName(value = "serial")
    val serial: String?,
    @SerializedName(value = "animationUrl")
    val animationUrl: String?
) : Serializable
