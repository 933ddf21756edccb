/*
 * Holds two game settings, each with a default, compared by value.
 */
package com.torsalix.quleban

data class QulebanGameConfig(
    val sceneMode: Int = 0,
    val currencyIcon: String = "",
)
