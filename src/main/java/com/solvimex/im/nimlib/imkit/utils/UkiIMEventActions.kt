/*
 * Groups custom notification event names as compile-time string constants on the companion object
 * of an empty interface, so they are reached as UkiIMEventActions.EVENT_... with no implementing
 * class.
 */
package com.solvimex.im.nimlib.imkit.utils

interface UkiIMEventActions {
    companion object {
        //自定义通知-选择标签消息
        const val EVENT_MULTIOPTIONS_REPLY = "multiOptionsReply"

        // 自定义通知-返回发言人聊天内容
        const val EVENT_PARTY_AUCTION_CONTENT = "partyAuctionContent"
        
        const val EVENT_PARTY_BARRAGE = "partyBarrage"
        const val EVENT_PARTY_TREASURE = "partyOpenTreasureBox"

        // 自定义通知-关闭/开放轮盘
        const val EVENT_PARTY_GROUP_MIC_LIMIT = "partyGroupMicLimit"

        //女生抢麦
        const val EVENT_PARTY_MALE_CHOOSE_TAG = "partyMaleChooseTag"
        const val EVENT_PARTY_FEMALE_CHOOSE_TAG = "partyFemaleChooseTag"

        // 自定义通知-语音速配点赞/关注/评价
        const val EVENT_VOICE_MATCH_LIKE = "voiceMatchLike"
        const val EVENT_VOICE_MATCH_FOLLOW = "voiceMatchFollow"
        /**
         * The string is blindBoxReward, not a voiceMatch-prefixed value, so a check against this
         * constant matches blindBoxReward events.
         */
        const val EVENT_VOICE_MATCH_EVALUATE = "blindBoxReward"

        // 自定义通知-语音速配进入/退出
        const val EVENT_VOICE_MATCH_ENTER = "voiceMatchEnter"
        /**
         * Enter and exit share the voiceMatch prefix, but each value differs, so the two events
         * stay distinct.
         */
        const val EVENT_VOICE_MATCH_EXIT = "voiceMatchExit"
        
        //自定义通知-table表情
        const val EVENT_PARTY_IM_EMOJI = "partyIMEmoji"

    }
}
