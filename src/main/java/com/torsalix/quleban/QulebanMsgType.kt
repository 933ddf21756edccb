/*
 * Message type name for entering a voice room.
 */
package com.torsalix.quleban

object QulebanMsgType {
    const val ENTER_VOICE_ROOM = "EnterVoiceRoom"
}
