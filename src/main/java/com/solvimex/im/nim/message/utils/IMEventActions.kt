/*
 * Event action names kept as string constants in an interface companion. Two spellings coexist:
 * lowercase snake_case names such as req_upmic, and camelCase names prefixed with party such as
 * partyMicReq. These are distinct strings, so a value in one style never equals its counterpart in
 * the other.
 */
package com.solvimex.im.nim.message.utils

interface IMEventActions {

    /**
     * A const val in an interface companion compiles to a static field of the interface, so both
     * Java and Kotlin read it as IMEventActions.EVENT_LIKE.
     */
    companion object {
        const val EVENT_PARTY_BG = "partyBg"

        const val EVENT_PARTY_VISIBILITY = "partyVisibility"

        const val EVENT_PARTY_PRIVATE = "partyPrivate"

        const val EVENT_PARTY_INVITE = "partyInvite"//邀请

        const val EVENT_PARTY_REMIND = "partyRemind"//提醒

        const val EVENT_PARTY_ATTENTION = "partyAttention"//关注

        const val EVENT_RECALL = "recall"

        /**
         * Counterpart of EVENT_NEW_REQ_UPMIC below, but the strings req_upmic and partyMicReq
         * never compare equal.
         */
        const val EVENT_REQ_UPMIC = "req_upmic"

        const val EVENT_STREET_PARTY_CREATE = "streetPartyCreate"

        /**
         * Likewise separate from EVENT_NEW_REFUSE_UPMIC, whose value is partyMicRefuse.
         */
        const val EVENT_REFUSE_UPMIC = "refuse_upmic"

        /**
         * 上麦
         */
        const val EVENT_ENTER = "enter"

        /**
         * 下麦
         */
        const val EVENT_EXIT = "exit"

        /**
         * 踢人下麦
         */
        const val EVENT_KICK_DOWNMIC = "kick_dowmmic"

        /**
         * 点赞
         */
        const val EVENT_LIKE = "like"

        /**
         * 关注
         */
        const val EVENT_ATTENTION = "attention"

        /**
         * 取消关注
         */
        const val EVENT_CANCEL_ATTENTION = "cancel_attention"
        /**
         * 邀请上麦
         */
        const val EVENT_INVAITE_UPMIC = "invite_upmic"

        /**
         * 排麦消息处理
         */
        const val EVENT_NEW_MIC_QUEUE = "partyMicApply"
        /**
         * Has its own value, partyJumpQueueGift, distinct from the partyMicApply queue action
         * above it.
         */
        const val EVENT_NEW_MIC_VIP_QUEUE_GIFT = "partyJumpQueueGift"
        /**
         * 禁麦
         */
        const val EVENT_NEW_MIC_LIMIT = "partyMicLimit"

        /**
         * 同意上麦
         */
        const val EVENT_NEW_SUCCESS_UPMIC = "partyMicUp"

        /**
         * 拒绝上麦
         */
        const val EVENT_NEW_REFUSE_UPMIC = "partyMicRefuse"

        /**
         * 麦位表情
         */
        const val EVENT_NEW_MIC_EMOJI = "partyMicEmoji"

        /**
         * 麦位变动
         */
        const val EVENT_NEW_CHANGE_UPMIC = "partyMicChange"

        /**
         * 移动麦位
         */
        const val EVENT_NEW_MOVE_UPMIC = "partyMicMove"

        /**
         * 下麦
         */
        const val EVENT_NEW_KICK_DOWNMIC = "partyMicKick"
        /**
         * 邀请上麦
         */
        const val EVENT_NEW_INVAITE_UPMIC = "partyMicInvite"
        /**
         * 申请上麦
         */
        const val EVENT_NEW_REQ_UPMIC = "partyMicReq"
        /**
         * 消息已读回执
         */
        const val EVENT_MSG_READ_ME = "messageRead"
    }
}
