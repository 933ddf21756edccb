/*
 * Holds country, city and province strings, each nullable and defaulting to empty.
 */
package cn.calravio.common.core.data

import java.io.Serializable

data class IPBean(
    val country: String? = "",
    val city: String? = "",
    val province: String? = "",
) : Serializable
