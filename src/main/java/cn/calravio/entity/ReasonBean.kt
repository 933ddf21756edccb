/*
 * Pairs a required reason text with a mutable selection flag that starts false.
 */
package cn.calravio.entity

data class ReasonBean(
    val reason: String,
    var select: Boolean = false,
)
