package com.torsalix.quleban

/** 可玩游戏。 */
data class QulebanGame(
    val gameId: Int,
    val gameName: String,
    val gameTag: String,
    val gameIcon: String,
    val gameUrl: String
)
