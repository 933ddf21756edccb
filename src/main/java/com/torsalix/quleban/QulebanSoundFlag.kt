package com.torsalix.quleban

/** Sound flag values. */
internal object QulebanSoundFlag {
    /**
     * Integer codes: ON is 1, OFF is 0.
     */
    const val ON = 1
    const val OFF = 0
}
