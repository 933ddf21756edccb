/*
 * Holds a mutable, nullable uid that defaults to an empty string.
 */
package cn.calravio.common.core.event

data class LogoutEvent(var uid: String? = "")
