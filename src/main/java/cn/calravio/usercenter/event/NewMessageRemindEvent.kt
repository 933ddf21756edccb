/*
 * Carries one read-only flag, isChecked, holding the new checked state.
 */
package cn.calravio.usercenter.event

data class NewMessageRemindEvent (val isChecked: Boolean)
