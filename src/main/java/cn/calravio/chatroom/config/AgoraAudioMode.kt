/*
 * Audio modes, each tied to the integer that is stored for it.
 */
package cn.calravio.chatroom.config

enum class AgoraAudioMode(val persistedValue: Int) {
        CHAT(1),
        SING(2),
}
