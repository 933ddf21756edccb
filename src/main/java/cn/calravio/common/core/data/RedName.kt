/*
 * Gson-mapped serializable holder for a single nullable color string.
 */
package cn.calravio.common.core.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RedName(
	@SerializedName("color") val color: String?
) : Serializable
