/*
 * Serializable encounter record holding Long timing fields, a nullable member list, and a private
 * flow index read and written only through explicit methods.
 */
package cn.calravio.chatroom.entity

import java.io.Serializable

data class EncounterEntity(
    var duration: Long = 0,
    var dddDuration: Long = 0,
    var startAt: Long = 0,
    private var flowIndex: Int = 0,
    var encounterMember: List<EncounterMember>? = null
): Serializable {
    fun getFlowIndex(): Int = flowIndex

    fun setFlowIndex(index: Int) {
        flowIndex = index
    }
}
