/*
 * Holds the new guild nickname, which is nullable and empty by default.
 */
package cn.calravio.usercenter.event

data class ModifyGuildNickNameEvent(var name: String? = "")
