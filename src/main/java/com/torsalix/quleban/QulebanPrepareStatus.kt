/*
 * prepareStatus values; parse maps 1 to READY and 0 to CANCEL_READY.
 */
package com.torsalix.quleban

object QulebanPrepareStatus {
    const val NOT_READY = 0
    const val READY = 1
}
