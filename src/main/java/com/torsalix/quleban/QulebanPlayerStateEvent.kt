/*
 * Result of QulebanPlayerState.parse; paramsJson is the re-serialized params object and is never
 * null.
 */
package com.torsalix.quleban

data class QulebanPlayerStateEvent(
    val state: QulebanPlayerState,
    val userId: String?,
    val seat: Int?,
    val prepareStatus: Int?,
    val roomId: String?,
    val paramsJson: String
)
