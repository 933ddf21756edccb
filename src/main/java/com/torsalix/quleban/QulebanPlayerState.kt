/*
 * Converts player room and seat actions between incoming game-action messages and outgoing JSON.
 * parse takes a QulebanGameActionType constant and a params string and returns a
 * QulebanPlayerStateEvent. buildSendGameAction goes the other way: it fills params from a
 * QulebanPlayerStateBuild and wraps them under the state's protocolType. Both directions use the
 * same field names and values, such as optType 0/1, status 2 and prepareStatus 1/0.
 */
package com.torsalix.quleban

import org.json.JSONArray
import org.json.JSONObject

/**
 * code is the key fromCode looks up, and each entry has its own. protocolType is the outgoing type
 * and several entries share it: SIT and STAND both send 15 and differ only by optType in params.
 */
enum class QulebanPlayerState(
    val code: Int,
    val protocolType: Int,
    val en: String,
    val zh: String
) {
    JOIN_ROOM(1, 20, "join_room", "加入房间"),
    LEAVE_ROOM(2, 3001, "leave_room", "离开房间"),
    SIT(3, 15, "sit", "入座"),
    STAND(4, 15, "stand", "离座"),
    READY(5, 16, "ready", "准备"),
    CANCEL_READY(6, 16, "cancel_ready", "取消准备"),
    SEAT_SYNC(7, 16, "seat_sync", "座位同步");

    companion object {
        fun fromCode(code: Int): QulebanPlayerState? = values().firstOrNull { it.code == code }

        /**
         * Null or blank input gives null. Otherwise the trimmed input matches the constant name or
         * en ignoring case, or zh exactly, so " cancel_ready " gives CANCEL_READY.
         */
        fun fromName(name: String?): QulebanPlayerState? {
            if (name.isNullOrBlank()) return null
            val trimmed = name.trim()
            return values().firstOrNull {
                it.name.equals(trimmed, ignoreCase = true) || it.en.equals(trimmed, ignoreCase = true) || it.zh == trimmed
            }
        }

        fun parse(type: Int, paramsJson: String?, focusUserId: String? = null): QulebanPlayerStateEvent? {
            // Null, blank or unparseable params become an empty object, so the branches below read
            // defaults instead of throwing. In that case the event's paramsJson, which is
            // re-serialized from this object, is "{}".
            val params = if (paramsJson.isNullOrBlank()) "{}" else paramsJson
            val json = try {
                JSONObject(params)
            } catch (_: Exception) {
                JSONObject()
            }

            when (type) {
                // Always gives JOIN_ROOM, even when no fields are present; a blank userId or
                // roomId becomes null.
                QulebanGameActionType.VOICE_ROOM_READY -> {
                    val userId = json.optString("userId").takeIf { it.isNotBlank() }
                    val roomId = json.optString("roomId").takeIf { it.isNotBlank() }
                    return QulebanPlayerStateEvent(JOIN_ROOM, userId, null, null, roomId, json.toString())
                }

                QulebanGameActionType.MIC_SPEAKER_SYNC -> {
                    val status = json.optInt("status", -1)
                    val roomId = json.optString("roomId").takeIf { it.isNotBlank() }
                    // A missing status reads as -1; any value other than 2 or 0 gives null.
                    val state = when (status) {
                        2 -> LEAVE_ROOM
                        0 -> JOIN_ROOM
                        else -> return null
                    }
                    return QulebanPlayerStateEvent(state, null, null, null, roomId, json.toString())
                }

                QulebanGameActionType.SEAT_OPT -> {
                    val optType = json.optInt("optType", -1)
                    val state = when (optType) {
                        0 -> SIT
                        1 -> STAND
                        else -> return null
                    }
                    val userId = json.optString("userId").takeIf { it.isNotBlank() }
                    // The has check keeps a missing seat as null rather than optInt's 0.
                    val seat = if (json.has("seat")) json.optInt("seat") else null
                    return QulebanPlayerStateEvent(state, userId, seat, null, null, json.toString())
                }

                QulebanGameActionType.SEAT_SYNC -> {
                    val seats = json.optJSONArray("seats") ?: JSONArray()
                    var seatMatch: JSONObject? = null
                    // Prefers the entry whose userId equals focusUserId. With no focus user or no
                    // match, an array of exactly one entry falls back to that entry.
                    if (!focusUserId.isNullOrBlank()) {
                        for (i in 0 until seats.length()) {
                            val item = seats.optJSONObject(i) ?: continue
                            if (item.optString("userId") == focusUserId) {
                                seatMatch = item
                                break
                            }
                        }
                    }
                    if (seatMatch == null && seats.length() == 1) {
                        seatMatch = seats.optJSONObject(0)
                    }
                    val status = seatMatch?.takeIf { it.has("prepareStatus") }?.optInt("prepareStatus", -1)
                    // READY or CANCEL_READY is reported only when the array holds at most one
                    // entry and prepareStatus is present. For example, three seats where the focus
                    // user has prepareStatus 1 still give SEAT_SYNC, carrying that user's data. A
                    // non-numeric prepareStatus reads as -1 and also gives SEAT_SYNC.
                    if (seatMatch != null && status != null && seats.length() <= 1) {
                        val state = when (status) {
                            1 -> READY
                            0 -> CANCEL_READY
                            else -> SEAT_SYNC
                        }
                        val userId = seatMatch.optString("userId").takeIf { it.isNotBlank() }
                        val seat = if (seatMatch.has("seat")) seatMatch.optInt("seat") else null
                        val prepareStatus = if (seatMatch.has("prepareStatus")) seatMatch.optInt("prepareStatus") else null
                        return QulebanPlayerStateEvent(state, userId, seat, prepareStatus, null, json.toString())
                    }
                    // Also reached with an empty or missing seats array, which gives SEAT_SYNC
                    // with every field null.
                    val state = SEAT_SYNC
                    val userId = seatMatch?.optString("userId")?.takeIf { it.isNotBlank() }
                    val seat = if (seatMatch != null && seatMatch.has("seat")) seatMatch.optInt("seat") else null
                    val prepareStatus = if (seatMatch != null && seatMatch.has("prepareStatus")) {
                        seatMatch.optInt("prepareStatus")
                    } else {
                        null
                    }
                    return QulebanPlayerStateEvent(state, userId, seat, prepareStatus, null, json.toString())
                }
            }
            // Any type not handled above gives null.
            return null
        }

        /**
         * Returns {"type": protocolType, "params": {...}}. JOIN_ROOM omits absent fields, while
         * the other states fill gaps with "" for ids, 0 for seat and an empty users array.
         */
        fun buildSendGameAction(state: QulebanPlayerState, detail: QulebanPlayerStateBuild): JSONObject {
            val params = JSONObject()
            when (state) {
                JOIN_ROOM -> {
                    detail.userId?.let { params.put("userId", it) }
                    detail.roomId?.let { params.put("roomId", it) }
                }

                LEAVE_ROOM -> {
                    params.put("status", 2)
                    params.put("roomId", detail.roomId ?: "")
                    params.put("users", detail.usersJson ?: JSONArray())
                }

                SIT -> {
                    params.put("optType", 0)
                    params.put("userId", detail.userId ?: "")
                    params.put("seat", detail.seat ?: 0)
                }

                STAND -> {
                    params.put("optType", 1)
                    params.put("userId", detail.userId ?: "")
                    params.put("seat", detail.seat ?: 0)
                }

                READY, CANCEL_READY -> {
                    // Sent as a one-entry seats array, the shape parse maps back to READY or
                    // CANCEL_READY.
                    val prepareStatus = if (state == READY) 1 else 0
                    val seat = JSONObject()
                        .put("userId", detail.userId ?: "")
                        .put("seat", detail.seat ?: 0)
                        .put("prepareStatus", prepareStatus)
                        .put("role", detail.role ?: QulebanRole.NORMAL.toString())
                    params.put("seats", JSONArray().put(seat))
                }

                SEAT_SYNC -> {
                    // A supplied seats array is sent as is, and the single-seat fields of detail
                    // are ignored.
                    if (detail.seatsJson != null) {
                        params.put("seats", detail.seatsJson)
                    } else {
                        val seat = JSONObject()
                            .put("userId", detail.userId ?: "")
                            .put("seat", detail.seat ?: 0)
                            .put("prepareStatus", detail.prepareStatus ?: QulebanPrepareStatus.NOT_READY)
                            .put("role", detail.role ?: QulebanRole.NORMAL.toString())
                        params.put("seats", JSONArray().put(seat))
                    }
                }
            }
            return JSONObject().put("type", state.protocolType).put("params", params)
        }
    }
}
