/*
 * Holds a fixed set of string keys, grouped under one interface so other code can refer to each
 * one by a named constant rather than a literal. The interface declares no members of its own, and
 * all the content sits in its companion object as compile-time constants. The values do not always
 * follow their names, and they mix naming styles, so a maintainer should look up the exact string
 * instead of inferring it from the constant name. No two constants in the set share a value.
 */
package com.solvimex.im.nimlib.imkit.utils

/**
 * With no abstract members, the interface acts only as a namespace, and the constants are reached
 * as UkiIMSystemActions followed by the constant name.
 */
interface UkiIMSystemActions {

  /**
   * Each const val is inlined where it is used, so changing a value takes effect only after
   * callers are recompiled, and each constant can serve as a branch label in a when expression.
   */
  companion object {
    /**
     * The value here is "couple", while the fail case below is "coupleFail". String equality
     * compares the whole string, so these two never match each other.
     */
    const val SYSTEM_TEXT_MATCH_SUCCESS = "couple"
    /**
     * The value is "matchDegree", which shares no word with the constant name.
     */
    const val SYSTEM_NEW_SESSION_NOTICE = "matchDegree"
    const val SYSTEM_COUPLE_CONTINUE = "coupleContinue"
    const val SYSTEM_COUPLE_FOLLOW = "coupleFollow"
    const val SYSTEM_MATCH_FAIL = "coupleFail"
    const val SYSTEM_FAKER_GREET = "loverFakeGreet"
    /**
     * "levelUp" and the later "level" are separate keys, and exact comparison keeps them apart.
     */
    const val SYSTEM_USER_LEVEL_UPGRADE = "levelUp"
    const val SYSTEM_USER_FANS_CARD_UPGRADE = "fansLevelUpgrade"
    const val SYSTEM_USER_PRIVILEGE_UPGRADE = "privilegeUpgrade"
    const val SYSTEM_PRIVILEGE_NEW_LEVEL_UPGRADE = "privilegeNewLevelUpgrade"
    const val SYSTEM_QA_MATCH_SUCCESS = "qa"
    const val SYSTEM_INTIMACY_UPGRADE = "closeRlsUpgrade"
    const val SYSTEM_STOP_RECRUIT = "stopRecruit"
    const val SYSTEM_MEDAL_OBTAIN = "medalNotice"
    const val SYSTEM_ONLINE_REWARD = "onlineReward"
    const val SYSTEM_POST_NOTI = "postNoti"
    const val SYSTEM_MATCH_RECOMMEND = "matchRecommend"
    const val SYSTEM_MATCH_RADAR_PARTY = "radarParty"
    const val SYSTEM_PUSH = "push"
    const val SYSTEM_REPORT = "report"
    const val SYSTEM_FORCE_UPDATE = "forceUpdate"
    const val SYSTEM_CLUB_FORBID = "clubForbidUser"
    const val SYSTEM_CLUB_BLACK_USER = "clubBlackUser"
    const val SYSTEM_CLUB_GIFT = "clubGiftMsg"
    const val SYSTEM_JOIN_PARTY_MUTABLE = "auditorJoinParty"
    /**
     * This value is all lowercase, unlike its neighbours, and Kotlin string comparison is
     * case-sensitive, so the casing must match exactly.
     */
    const val SYSTEM_FRAUD_ALERT = "hitriskcontrol"
    const val SYSTEM_LEVEL = "level"
    const val SYSTEM_VOICE_MATCH = "blindboxTakeMatchOder"
    const val SYSTEM_SHOW_YEAR_ACTIVITY_SPECIAL = "annualActivity"
    const val SYSTEM_SEND_GREET = "sendGreet"
    const val SYSTEM_SIXACLOCK = "sixAClock"

    const val SYSTEM_CIRCLE_QUIT = "quitStreet"
    const val SYSTEM_CIRCLE_BREAK = "deleteStreet"
    const val SYSTEM_CIRCLE_FORBID = "streetForbid"
    const val SYSTEM_CIRCLE_BLACK = "streetBlack"
    const val SYSTEM_CIRCLE_JOIN = "joinStreet"

    const val SYSTEM_USER_FORBID = "roomUserForbid"

    const val SYSTEM_PARTY_FORBID_SEND_MESSAGE_UNDER_TWO = "partyForbidMessage"
    const val SYSTEM_PARTY_FORBID_SEND_IMAGE = "partyForbidImage"
    const val SYSTEM_PARTY_MASTER_SHARE_COUNT = "inviteCountUpdate"
    const val SYSTEM_PARTY_ADMIN = "partyAdmin"
    const val SYSTEM_PARTY_SYSTEM = "partySystem"
    const val SYSTEM_PARTY_OWNER = "partyOwner"
    const val SYSTEM_PARTY_TASK_COMPLATE = "partyExpInc"
    const val SYSTEM_CHANGE_UPMIC = "partyMicChange"
    const val SYSTEM_PARTY_MIC_KICK = "partyMicKick"
    const val SYSTEM_PARTY_MIC_MODE = "partyMicMode"
    const val SYSTEM_PARTY_MIC_AUTO_LOCK = "partyMicAutoLock"
    /**
     * There are two gift keys, "partyGift" and "partyGiftMsg". Matching a message means checking
     * for either one as needed.
     */
    const val SYSTEM_PARTY_GIFT = "partyGift"
    const val SYSTEM_PARTY_GIFT_V2 = "partyGiftMsg"
    const val SYSTEM_UPDATE_TOPIC = "partyTopic"
    const val TREASURE_ADVANCE = "treasureAdvance"
    const val SYSTEM_PARTY_CLEAR_HEART_VALUE = "heartValue"
    const val SYSTEM_PARTY_NIUDAN = "partyGaCha"
    const val SYSTEM_LOVE_IN_STEP = "partyLoveInStep"
    const val SYSTEM_TEAM_FIGHT_STEP = "partyTeamStage"
    const val SYSTEM_PARTYLIST_UPDATE = "consumptionRank"
    const val SYSTEM_PARTY_THEME = "partyTheme"
    const val SYSTEM_PARTY_THEME_UPDATE = "partyCategory"
    const val SYSTEM_ATMOSPHERE = "partyAtmosphere"
    const val SYSTEM_PARTY_FANCY_SUCCESS = "fancySuccess"
    /**
     * The value is "partyLock". Lookups go through the constant name as it is spelled here.
     */
    const val SYSTEM_PARTY_PARTY_LOCk = "partyLock"

    const val SYSTEM_MIC_LIMIT = "partyMicLimit"

    const val SYSTEM_MIC_AUCTIONEER = "auction"
    const val SYSTEM_CLEAR_SCREEN = "clearScreen"

    const val SYSTEM_VOICE_MATCH_SUCCESS = "voiceMatch"

    const val SYSTEM_PARTY_BIND_STAGE = "partyBindStage"

    //音乐暂停
    const val PARTY_MUSIC_STOP = "partyMusicStop"
    //音乐播放失败
    const val PARTY_MUSIC_FAILED = "partyMusicPlayFailed"
    //音乐播放列表为空
    const val PARTY_MUSIC_EMPTY = "partyMusicEmpty"
    //音乐umid变化
    const val PARTY_MUSIC_UMID_CHANGE = "partyMusicUmIdChange"
    //音乐音量变化
    const val PARTY_MUSIC_VOLUME_CHANGE = "partyMusicVolumeChange"
    //音乐状态变化
    const val PARTY_MUSIC_STATUS_CHANGE = "partyMusicStatusChange"

    //互赠语音邀请
    const val SYSTEM_VOICE_INVITE = "voiceInvite"

    //互赠语音回复
    const val SYSTEM_VOICE_REPLY = "voiceReply"

    //1v1视频
    const val SYSTEM_PARTY_ONE_TO_ONE_INVITE = "partyOneToOneInvite"

    /**
     * This key and the next both begin with "heartVoice" but are distinct full strings.
     */
    const val HEART_VOICE_CANDIDATE = "heartVoiceCandidate"

    const val HEART_VOICE_RENEW = "heartVoiceRenew"

    /**
     * A single key kept by itself, outside the party and music groups around it.
     */
    const val QIXI_ACTIVITY_SE = "qixiActivitySe"

    //专场房间动作跟随
    const val PARTY_USER_FOLLOW = "follow"
    //我的专属任务/周周任务更新，刷新H5任务状态
    const val PARTY_PERSONAL_TASK_UPDATE = "userTaskUpdate"
    //专场房间热力值/周周灯塔任务更新
    const val PARTY_ROOM_TASK_UPDATE = "roomTaskUpdate"

    //========拍卖========
    ///房间内开启拍卖 出价举牌 落槌 关闭拍卖轮播提示
    const val SYSTEM_AUCTION_STEP = "partyAuctionStep"

}
}
