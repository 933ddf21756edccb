/*
 * Holds a mutable nullable uid defaulting to empty, compared by value.
 */
package cn.calravio.common.core.event

data class RefreshUserInfoEvent(var uid: String? = "")
