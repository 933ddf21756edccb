/*
 * Holds one game category as a required numeric type, optional name, logo, tag and background
 * strings, and a mutable isSelected flag; implements java.io.Serializable.
 */
package cn.calravio.common.core.data

import java.io.Serializable

data class GameCategoryBean(

    val type: Int,
    val name: String? = "",
    val logo: String? = "",
    val logoV1: String? = "",
    val tag: String? = "",
    var backgroundImage: String? = "",
    var listBackgroundImage: String? = "",
    var isSelected: Boolean = false

) : Serializable
