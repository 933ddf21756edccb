/*
 * Holds a nullable isGameBuddy flag that defaults to false.
 */
package cn.calravio.common.core.data

data class IsMasterBean(var isGameBuddy:Boolean? = false)
