/*
 * Integer codes for the scene a message comes from, with -1 kept for invalid data. The defined
 * values run from 1 to 13 but skip 9, so 9 matches none of these names.
 */
package com.solvimex.im.nim.message.utils

object SceneFrom {
    /**
     * 异常数据
     */
    const val UNKNOWN = -1

    /**
     * P2P 消息
     */
    const val P2P = 1

    /**
     * 聊天室
     */
    const val CHATROOM = 2

    /**
     * 声音派对房
     */
    const val VOICE_PARTY = 3

    const val STREET_PARTY = 4

    const val STREET = 5

    /**
     * 多人房
     */
    const val PARTY = 6

    /**
     * 1V1声音房
     */
    const val PARTY_1V1 = 7

    /**
     * 粉丝房
     */
    const val FANS_ROOM = 8

    /**
     * 心动电话
     */
    const val HEART_DIAL = 10

    const val UUGAME = 11

    /**
     * 文字多人房
     */
    const val TEXT_PARTY = 12

    const val BLIND = 13
}
