/*
 * Role codes; buildSendGameAction sends NORMAL, as a string, when no role is given.
 */
package com.torsalix.quleban

object QulebanRole {
    const val NORMAL = 0
    const val GUEST = 1
    const val HOST = 2
}
