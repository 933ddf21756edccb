/*
 * Holds a mutable nullable uid, empty by default, compared by value.
 */
package cn.calravio.common.core.event

data class RefreshFindBuddyInfoEvent(var uid: String? = "")
