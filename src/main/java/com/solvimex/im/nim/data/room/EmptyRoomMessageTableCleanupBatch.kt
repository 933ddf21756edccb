/*
 * Result of one empty room-table cleanup call: the tables dropped, the name to resume after, and
 * the finished and failed flags.
 */
package com.solvimex.im.nim.data.room

internal data class EmptyRoomMessageTableCleanupBatch(
    val droppedTableNames: List<String>,
    val nextCursor: String?,
    val completed: Boolean,
    val failed: Boolean,
)
