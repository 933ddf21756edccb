/*
 * Lists the decoration kinds, each pairing a string key with a readable label.
 */
package cn.calravio.usercenter.data

/**
 * Each constant keeps type as its key and value as its label.
 */
enum class DecorationCategory(val type: String, val value: String) {
    HEAD_FRAME("avatar","头像框"),
    APPROACH_CARD("card","进场铭牌"),
    APPROACH_EFFECTS("enterRoom","进场特效"),
    PUBLIC_SCREEN_BUBBLE("bubble","公屏气泡"),
    SOUND_WAVE_EFFECTS("voiceCircle","声波特效"),
    PRETTY_UID("prettyUid","靓号")
}
