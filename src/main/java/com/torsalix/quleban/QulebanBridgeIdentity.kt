package com.torsalix.quleban

/**
 * Who the open page plays as: the hall login type and secret, the hall base URL and the game, handed
 * to the page with its config and used for its payment requests.
 */
internal data class QulebanBridgeIdentity(
    val loginType: String,
    val secretKey: String,
    val hallBaseUrl: String,
    val gameId: Int,
)
