/*
 * Wraps a single read-only string s, defaulting to empty.
 */
package cn.calravio.common.core.event

data class UpdateSayhelloEvent(
    val s: String = ""
)
