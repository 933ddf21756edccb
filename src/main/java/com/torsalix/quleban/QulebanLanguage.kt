/*
 * Maps language names to numeric codes kept as decimal strings from "0" to "40", with no two names
 * sharing a code.
 */
package com.torsalix.quleban

/**
 * Language codes as string values.
 */
@Suppress("ktlint:standard:property-naming")
object QulebanLanguage {
  /**
   * The values are strings, so compare them with equals; as text, "10" sorts before "2".
   */
  const val ZH = "0"
  const val ZH_HANT = "1"
  const val EN = "2"
  const val ID = "3"
  const val MS = "4"
  const val TH = "5"
  const val VI = "6"
  const val AR = "7"
  const val FIL = "8"
  const val PT = "9"
  const val TR = "10"
  const val UR = "11"
  const val JA = "12"
  const val RU = "13"
  const val ES = "14"
  const val BE = "15"
  const val DE = "16"
  const val IT = "17"
  const val KK = "18"
  const val FA = "19"
  const val PL = "20"
  const val RO = "21"
  const val UK = "22"
  const val UZ = "23"
  const val FR = "24"
  const val HI = "25"
  const val BN = "26"
  const val KA = "27"
  const val JV = "28"
  const val TA = "29"
  const val GU = "30"
  const val TE = "31"
  const val KN = "32"
  const val MR = "33"
  const val PA = "34"
  const val NE = "35"
  const val SI = "36"
  const val MY = "37"
  /**
   * EN_IN has its own code, separate from EN.
   */
  const val EN_IN = "38"
  const val KO = "39"
  const val NL = "40"
}
