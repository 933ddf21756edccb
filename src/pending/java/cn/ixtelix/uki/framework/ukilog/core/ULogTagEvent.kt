package cn.ixtelix.uki.framework.ukilog.core

/**
 * As a data class, two events are equal when tag and date match.
 */
data class ULogTagEvent(val tag: String, val date: String) {
}
