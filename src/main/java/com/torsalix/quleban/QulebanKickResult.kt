/*
 * Kick result codes: SUCCESS is 0 and FAIL is 1.
 */
package com.torsalix.quleban

object QulebanKickResult {
  const val SUCCESS: Int = 0
  const val FAIL: Int = 1
}
