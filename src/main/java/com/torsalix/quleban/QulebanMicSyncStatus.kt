/*
 * Integer status codes for joining, mic/speaker change and leaving.
 */
package com.torsalix.quleban

object QulebanMicSyncStatus {
    const val JOIN_ROOM = 0
    const val MIC_SPEAKER_CHANGE = 1
    const val LEAVE_ROOM = 2
}
