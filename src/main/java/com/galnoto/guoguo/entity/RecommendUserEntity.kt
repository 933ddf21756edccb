/*
 * Wraps a nullable list of recommended user items, which @Keep preserves through code shrinking.
 */
package com.galnoto.guoguo.entity

import androidx.annotation.Keep

@Keep
data class RecommendUserEntity(
    val list: List<RecommendUserItem>?,
)
