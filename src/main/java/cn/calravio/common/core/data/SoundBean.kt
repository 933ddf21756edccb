/*
 * Holds a sound value and its duration, which defaults to zero.
 */
package cn.calravio.common.core.data

import java.io.Serializable

data class SoundBean(
    var sound: String?,
    var duration: Int? = 0
) : Serializable
