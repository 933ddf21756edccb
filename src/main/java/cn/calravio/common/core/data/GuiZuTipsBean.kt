/*
 * Holds mutable, Serializable fields where only level and sex default to zero, so every nullable
 * string must still be passed.
 */
package cn.calravio.common.core.data

import java.io.Serializable

data class GuiZuTipsBean(
    var uid: String?,
    var logo1: String?,
    var guiZuTitle: String?,
    var level: Int = 0,
    var sex: Int = 0,
    var name: String?,
    var logo: String?,
    var avatar: String?,
) : Serializable
