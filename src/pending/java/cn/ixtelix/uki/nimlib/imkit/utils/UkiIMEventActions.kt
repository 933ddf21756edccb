/*
 * Holds the string keys of client-defined event messages as companion constants, so code can
 * compare against them without an instance. They are grouped as voice-match events, party events
 * and a multi-option reply.
 */
package cn.ixtelix.uki.nimlib.imkit.utils

/**
 * 客户端/自定义的event消息
 */
interface UkiIMEventActions {
    companion object {
        const val EVENT_VOICE_MATCH_LIKE = "voiceMatchLike"             // 心动
        const val EVENT_VOICE_MATCH_FOLLOW = "voiceMatchFollow"         // 关注
        /**
         * Matching uses the value blindBoxReward, which does not follow the voiceMatch prefix of
         * its neighbours.
         */
        const val EVENT_VOICE_MATCH_EVALUATE = "blindBoxReward"         // 评价
        const val EVENT_VOICE_MATCH_ENTER = "voiceMatchEnter"           // 进入
        const val EVENT_VOICE_MATCH_EXIT = "voiceMatchExit"             // 退出离开用户消息

        /*派对自定义消息事件*/
        const val EVENT_PARTY_AUCTION_CONTENT = "partyAuctionContent" // 组队专属拍卖消息
        const val EVENT_PARTY_TREASURE = "partyOpenTreasureBox"       // 组队专属拍卖宝箱消息
        /**
         * These two tag keys differ only in the Male and Female part of the value.
         */
        const val EVENT_PARTY_MALE_CHOOSE_TAG = "partyMaleChooseTag"
        const val EVENT_PARTY_FEMALE_CHOOSE_TAG = "partyFemaleChooseTag"
        const val EVENT_PARTY_BARRAGE = "partyBarrage"          // 派对弹幕消息
        const val EVENT_PARTY_IM_EMOJI = "partyIMEmoji"         // IM动画消息，麦上和私聊使用
        const val EVENT_PARTY_GROUP_MIC_LIMIT = "partyGroupMicLimit" // 射灯消息，底部消息提示。需要添加上面专属消息

        /**
         * This key sits outside both the voice-match and party groups.
         */
        const val EVENT_MULTIOPTIONS_REPLY = "multiOptionsReply"   // 回复多选问题

    }
}
