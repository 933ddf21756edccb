/*
 * Optional inputs for QulebanPlayerState.buildSendGameAction; each state reads only some fields,
 * and null ones are defaulted or omitted there.
 */
package com.torsalix.quleban

import org.json.JSONArray

data class QulebanPlayerStateBuild(
    val userId: String? = null,
    val seat: Int? = null,
    val roomId: String? = null,
    val role: String? = QulebanRole.NORMAL.toString(),
    val prepareStatus: Int? = null,
    val usersJson: JSONArray? = null,
    val seatsJson: JSONArray? = null
)
