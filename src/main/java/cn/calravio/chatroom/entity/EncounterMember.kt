/*
 * Serializable member entry made only of nullable strings; sex defaults to "1" and every other
 * field to empty.
 */
package cn.calravio.chatroom.entity

import java.io.Serializable

data class EncounterMember(
    var uid: String? = "",
    var value: String? = "",
    var valueStr: String? = "",
    var position: String? = "",
    var sex: String? = "1"
): Serializable
