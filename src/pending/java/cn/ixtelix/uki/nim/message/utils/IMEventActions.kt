/*
 * String identifiers for event actions, held as constants in an interface's companion object so
 * callers can use them without an instance. Callers match these values as exact strings. The mic
 * actions come in two groups. The first uses snake_case values such as req_upmic. The group after
 * the comment on queued mic events uses camelCase values that all start with party. A value from
 * one group therefore never matches a value from the other.
 */
package cn.ixtelix.uki.nim.message.utils

interface IMEventActions {
    companion object {
        /**
         * These are const values, so the compiler inlines them wherever they are used. Changing a
         * string means rebuilding every module that reads it.
         */
        const val EVENT_PARTY_REMIND = "partyRemind"
        const val EVENT_PARTY_ATTENTION = "partyAttention"
        const val EVENT_ENTER = "enter"
        const val EVENT_EXIT = "exit"
        const val EVENT_ATTENTION = "attention"
        const val EVENT_CANCEL_ATTENTION = "cancel_attention"
        const val EVENT_REQ_UPMIC = "req_upmic"
        const val EVENT_INVAITE_UPMIC = "invite_upmic"
        const val EVENT_REFUSE_UPMIC = "refuse_upmic"
        const val EVENT_KICK_DOWNMIC = "kick_dowmmic"
        const val EVENT_LIKE = "like"
        const val EVENT_RECALL = "recall"
        const val EVENT_PARTY_BG = "partyBg"
        const val EVENT_PARTY_VISIBILITY = "partyVisibility"
        const val EVENT_PARTY_INVITE = "partyInvite"
        const val EVENT_PARTY_PRIVATE = "partyPrivate"
        const val EVENT_MSG_READ_ME = "messageRead"

        // 新版在线服务排麦事件
        const val EVENT_NEW_MIC_QUEUE = "partyMicApply"
        /**
         * Apply, limit, emoji and queue-gift entries have no counterpart in the snake_case group
         * above.
         */
        const val EVENT_NEW_MIC_LIMIT = "partyMicLimit"
        const val EVENT_NEW_MIC_EMOJI = "partyMicEmoji"
        const val EVENT_NEW_MIC_VIP_QUEUE_GIFT = "partyJumpQueueGift"
        const val EVENT_NEW_REQ_UPMIC = "partyMicReq"
        const val EVENT_NEW_INVAITE_UPMIC = "partyMicInvite"
        const val EVENT_NEW_REFUSE_UPMIC = "partyMicRefuse"
        const val EVENT_NEW_KICK_DOWNMIC = "partyMicKick"
        const val EVENT_NEW_CHANGE_UPMIC = "partyMicChange"
        const val EVENT_NEW_SUCCESS_UPMIC = "partyMicUp"
        const val EVENT_NEW_MOVE_UPMIC = "partyMicMove"

        //派对中街上的社区派对
        const val EVENT_STREET_PARTY_CREATE = "streetPartyCreate"
    }
}
