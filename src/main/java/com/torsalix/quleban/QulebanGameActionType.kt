/*
 * Lists the integer action numbers that tag messages passed between the host app and the game. The
 * values fall into small numbers, a 2000 range and a 3000 range, and every value is distinct, so a
 * received number maps to exactly one name. A new action must not reuse an existing number.
 */
package com.torsalix.quleban

/**
 * 宿主与游戏之间的消息 action 编号。
 */
object QulebanGameActionType {
    /**
     * These are const val, so their values are inlined into calling code at compile time, and
     * changing one means rebuilding every caller.
     */
    const val SEAT_SYNC = 16
    const val VOICE_ROOM_READY = 20
    const val SOUND_STATUS_REPLY = 21

    /** 查询当前扬声器开关。 */
    const val APP_QUERY_SOUND = 2012
    /** 应用层发给游戏的聊天消息。 */
    const val APP_CHAT_TO_GAME = 2014
    /** 游戏发给应用层的聊天消息。 */
    const val CHAT_TO_APP = 22
    /** 折叠游戏面板。 */
    const val APP_COLLAPSE = 2016
    /** 游戏基础参数。 */
    const val GAME_BASE_PARAMS = 23
    /** 游戏结束。 */
    const val GAME_END = 14

    /** 游戏开始。 */
    const val GAME_START = 13

    /** 上&下麦。 */
    const val SEAT_OPT = 15
    /** 上下麦失败。 */
    const val SEAT_FAIL = 18

    /** 踢人请求。 */
    const val KICK_REQUEST = 17

    /** 麦位操作回传。 */
    const val APP_SEAT_OPT = 4

    /** 踢人结果回传。 */
    const val APP_KICK_RESULT = 6

    /** 角色变更。 */
    const val APP_ROLE_CHANGE = 5

    /** 最大玩家数入场票。 */
    const val MAX_PLAYER_TICKET = 30

    /** 麦克风与扬声器同步。 */
    const val MIC_SPEAKER_SYNC = 3001
    /** 游戏音频资源。 */
    const val AUDIO_RESOURCE = 3003

    /** 打开用户个人信息。 */
    const val OPEN_USER_PROFILE = 7
}
