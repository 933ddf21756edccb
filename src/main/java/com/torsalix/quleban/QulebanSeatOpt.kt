package com.torsalix.quleban

/** Seat option values. */
internal object QulebanSeatOpt {
    /**
     * Integer codes: STAND is 1, SIT is 0.
     */
    const val STAND = 1
    const val SIT = 0
}
