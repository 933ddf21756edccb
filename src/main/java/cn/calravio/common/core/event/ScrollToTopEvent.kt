/*
 * Holds one mutable name string, empty unless given at construction.
 */
package cn.calravio.common.core.event

data class ScrollToTopEvent(var name: String = "")
