/*
 * Pairs a uid with a roomId, both defaulting to empty strings.
 */
package cn.calravio.entity

import androidx.annotation.Keep

@Keep
data class MikeInfo(var uid: String? = "", val roomId: String? = "")
