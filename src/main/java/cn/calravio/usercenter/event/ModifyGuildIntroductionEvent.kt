/*
 * Holds the new guild introduction text, which is nullable and empty by default.
 */
package cn.calravio.usercenter.event

data class ModifyGuildIntroductionEvent(var text: String? = "")
