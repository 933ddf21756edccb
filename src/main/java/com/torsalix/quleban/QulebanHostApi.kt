/*
 * Extension helpers on QulebanSdk. One adds optional layout and language query parameters to a
 * game page URL. The others send typed actions through gameActionUpdate, and each pairs an action
 * type with a small map of named values.
 */
package com.torsalix.quleban

import android.net.Uri

fun QulebanSdk.appendGameUrlQuery(
    remoteH5Url: String,
    gameMarginTop: Int? = null,
    gameMarginBottom: Int? = null,
    gameMarginStandard: Int? = null,
    isGameRtc: Boolean? = null,
    antiAddictionImg: Boolean? = null,
    language: String? = null,
    gameScale: Boolean? = null,
): String {
  // A blank URL comes back unchanged, with no parameters added.
  if (remoteH5Url.isBlank()) return remoteH5Url
  val builder = Uri.parse(remoteH5Url).buildUpon()

  fun put(
      key: String,
      value: String?,
  ) {
    // Null or blank values are skipped, so an omitted argument adds no key. Existing query
    // parameters are kept, and a key already present is appended a second time.
    if (!value.isNullOrBlank()) builder.appendQueryParameter(key, value)
  }
  put("game_margin_top", gameMarginTop?.toString())
  put("game_margin_bottom", gameMarginBottom?.toString())
  put("game_margin_standard", gameMarginStandard?.toString())
  put("game_scale", gameScale?.toString())
  // Booleans become the text true or false, so isGameRtc = false adds isGameRTC=false.
  put("isGameRTC", isGameRtc?.let { if (it) "true" else "false" })
  put("antiAddictionImg", antiAddictionImg?.let { if (it) "true" else "false" })
  put("language", language)
  return builder.build().toString()
}

fun QulebanSdk.syncChatToGame(
    userId: String,
    content: String,
) = gameActionUpdate(QulebanGameActionType.APP_CHAT_TO_GAME, mapOf("userId" to userId, "content" to content))

fun QulebanSdk.queryGameSoundStatus() = gameActionUpdate(QulebanGameActionType.APP_QUERY_SOUND, emptyMap())

fun QulebanSdk.notifySeatOpt(
    optType: Int,
    seat: Int,
    userId: String,
) = gameActionUpdate(
    QulebanGameActionType.APP_SEAT_OPT,
    mapOf("optType" to optType, "seat" to seat, "userId" to userId),
)

fun QulebanSdk.notifyRoleChange(
    role: Int,
    userId: String,
) = gameActionUpdate(QulebanGameActionType.APP_ROLE_CHANGE, mapOf("role" to role, "userId" to userId))

/**
 * reason defaults to an empty string and is always put in the map.
 */
fun QulebanSdk.notifyKickResult(
    optResult: Int,
    userId: String,
    optUserId: String,
    reason: String = "",
) = gameActionUpdate(
    QulebanGameActionType.APP_KICK_RESULT,
    mapOf("optResult" to optResult, "userId" to userId, "optUserId" to optUserId, "reason" to reason),
)

fun QulebanSdk.notifyCollapse(collapseStatus: Int) =
    gameActionUpdate(QulebanGameActionType.APP_COLLAPSE, mapOf("collapseStatus" to collapseStatus))
