/*
 * Carries a mutable name, empty by default, and nullable isGame defaulting false.
 */
package cn.calravio.common.core.event

data class ReloadCategroyDataEvent(var name: String = "", var isGame: Boolean? = false)
