/*
 * Serializable voice record; by default voice is null, duration 0 and status empty.
 */
package cn.calravio.common.core.data

import java.io.Serializable

data class UserVoiceBean(
    var voice: String? = null,
    var duration: Int? = 0,
    var status: String? = ""
) : Serializable
