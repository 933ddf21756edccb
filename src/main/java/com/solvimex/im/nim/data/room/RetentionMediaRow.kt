/*
 * Carries one media row's id, local paths, URL, type and send time.
 */
package com.solvimex.im.nim.data.room

internal data class RetentionMediaRow(
    val id: String,
    val path: String,
    val thumb: String,
    val url: String,
    val type: String,
    val sendTime: Long,
)
