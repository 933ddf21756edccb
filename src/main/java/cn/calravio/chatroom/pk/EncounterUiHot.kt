/*
 * Optional hook taking an encounter message as JSON; the default does nothing.
 */
package cn.calravio.chatroom.pk

interface EncounterUiHot {
    fun onEncounterMsg(json: String) {}
}
