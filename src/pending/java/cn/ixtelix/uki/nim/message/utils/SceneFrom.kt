package cn.ixtelix.uki.nim.message.utils

/**
 * Values are explicit codes, not ordinals; 9 is unassigned and UNKNOWN uses -1, outside the
 * positive range.
 */
object SceneFrom {

    const val STREET = 5//广场
    const val P2P = 1//单聊
    const val CHATROOM = 2//聊天室
    const val VOICE_PARTY = 3//聊天室
    const val STREET_PARTY = 4//广场派对房
    const val PARTY = 6//派对房
    const val PARTY_1V1 = 7//派对房1v1
    const val FANS_ROOM = 8//粉丝房间
    const val HEART_DIAL = 10//心动拨一拨

    const val UUGAME = 11//游戏房
    const val TEXT_PARTY = 12//v2派对房
    const val BLIND = 13//v2群
    const val UNKNOWN = -1
}
