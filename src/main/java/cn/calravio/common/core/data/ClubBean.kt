/*
 * Serializable holder for an optional url, which defaults to null.
 */
package cn.calravio.common.core.data

import java.io.Serializable

data class ClubBean(
    val url: String? = null,
) : Serializable
