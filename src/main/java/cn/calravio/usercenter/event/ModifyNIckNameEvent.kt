/*
 * Holds the new nickname as a non-null string with no default.
 */
package cn.calravio.usercenter.event

data class ModifyNIckNameEvent(var name: String)
