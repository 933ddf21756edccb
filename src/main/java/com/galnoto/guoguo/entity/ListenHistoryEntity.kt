/*
 * Wraps a nullable HistoryItemInfo list, kept from shrinking by @Keep.
 */
package com.galnoto.guoguo.entity

import androidx.annotation.Keep

@Keep
data class ListenHistoryEntity(
    val list: List<HistoryItemInfo>?,
)
