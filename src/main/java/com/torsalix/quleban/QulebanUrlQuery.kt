/*
 * Names the query keys that game page URLs read for language, scale, anti-addiction image, RTC
 * mode and margins.
 */
package com.torsalix.quleban

/** Query parameter names the game pages listen for. */
internal object QulebanUrlQuery {
    const val LANGUAGE = "language"
    const val GAME_SCALE = "game_scale"
    const val ANTI_ADDICTION_IMG = "antiAddictionImg"
    const val IS_GAME_RTC = "isGameRTC"

    const val GAME_MARGIN_STANDARD = "game_margin_standard"
    const val GAME_MARGIN_TOP = "game_margin_top"
    const val GAME_MARGIN_BOTTOM = "game_margin_bottom"
}
