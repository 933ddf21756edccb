/*
 * Pairs a next-table name with a completion flag as one value.
 */
package com.solvimex.im.nim.data.room

internal data class MediaRetentionBatch(
    val nextTable: String,
    val complete: Boolean,
)
