/*
 * Wraps an optional list of MikeInfo entries, which is null when none is given.
 */
package cn.calravio.entity

import androidx.annotation.Keep

@Keep
data class UserMikeStatusEntity(val list: java.util.ArrayList<MikeInfo>? = null)
