/*
 * Holds an optional list of strings, null by default, as a serializable value.
 */
package cn.calravio.entity

import java.io.Serializable

data class IgnoreBean(
    val ignore: List<String>? = null
) : Serializable
