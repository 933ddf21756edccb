/*
 * Holds the new signature in name as a non-null string with no default.
 */
package cn.calravio.usercenter.event

data class ModifySignatureEvent(var name: String)
