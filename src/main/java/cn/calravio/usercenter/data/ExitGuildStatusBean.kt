/*
 * Carries one nullable flag, isApply, which defaults to false when omitted.
 */
package cn.calravio.usercenter.data

data class ExitGuildStatusBean(val isApply:Boolean?=false)
