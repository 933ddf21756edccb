/*
 * Message type codes kept as strings. Most are numeric, such as 101, but some are words, such as
 * system and sticker. Two private arrays decide which codes the two checks accept. isSupportType
 * tests membership in the general list, and isAttachmentSupport tests the attachment list. Both
 * checks compare strings exactly, so 0101 never matches 101. Adding a new constant does not make
 * it supported until it is also added to the matching array.
 */
package cn.ixtelix.uki.nim.message.utils

import android.text.TextUtils

object IMMessageType {
    const val UNKNOWN = "-1"
    const val SYSTEM = "system"

    //文本消息
    const val TEXT = "101"

    //图片消息
    const val IMAGE = "103"

    //语音消息
    const val AUDIO = "102"

    //贴纸消息
    const val STICKER = "sticker"

    //分享房间消息
    const val SHARE_ROOM = "104"

    const val EMOTION_ROOM = "107"

    //欢迎设置进入房间消息
    const val WELCOME_ROOM = "105"

    //动态操作发送消息
    const val EXTENSION = "extension"

    //动态操作发送消息(NIM SHARE 消息)
    const val SHARE = "111"

    //GIFT 全房间礼物
    const val GIFT = "110"

    //GIFT 礼物
    const val C2C_GIFT = "301"

    //ORDER 派单
    const val ORDER = "302"

    //SAYHELLO 私聊消息
    const val SAYHELLO = "303"

    //ORDER_SAYHELLO 私聊打招呼消息
    const val ORDER_SAYHELLO = "304"

    // VIOLATION 违规消息
    const val VIOLATION = "305"

    //文字提示消息
    const val TEXT_TIPS = "666"

    //代理分享潜在用户
    const val POTENTIAL_USER = "sharePotentialUser"

    //===========================推送消息=================
    //推送麦位信息
    const val MIC_CHANGE = "201"

    //推送房间信息
    const val ROOM_INFO_CHANGE = "202"
    // 房间管理
    const val ROOM_MANAGE = "203"

    //推送房间关系
    const val ROOM_RELATIONSHIP_CHANGE = "204"

    //推送发送红包命令
    const val SEND_RED_PACKAGE = "205"

    //推送进入房间命令
    const val JOIN_ROOM = "206"

    //推送邀请上麦命令
    const val INVITATION_UP_MIC = "207"

    //推送退出房间命令
    const val OUT_ROOM = "208"

    //推送用户更新命令
    const val USER_UPDATE = "209"

    //推送PK邀请命令
    const val INVITATION_PK = "211"

    //推送拒绝PK命令
    const val REFUSE_PK = "212"

    //推送PK详情命令
    const val PK_DETAIL = "213"

    //推送PK结算命令
    const val PK_SETTLEMENT = "214"

    //推送房间人数更新命令
    const val ROOM_NUM_UPDATE = "215"

    //推送小升级房间更新命令
    const val SMALL_LEVEL_UPGRADE = "216"

    //推送礼物更新命令
    const val GIFT_UPDATE = "217"

    //推送关闭房间命令
    const val CLOSE_ROOM = "218"

    //推送等排麦人数更新命令
    const val WAIT_MIC_PEOPLE_UPDATE  = "219"

    //推送分销订单流水更新命令
    const val DISTRIBUTION_ORDER_FLOW_UPDATE = "220"

    //推送分销订单更新命令
    const val DISTRIBUTION_ORDER = "221"

    //推送拍卖状态变化命令
    const val AUCTION_STATUS_CHANGE = "222"

    //推送出价变化命令
    const val AUCTION_CHUJIA_CHANGE = "223"

    //红包消息
    const val RED_PACKAGE = "876"

    /**
     * Nineteen accepted codes, including UNKNOWN itself. Most push codes are absent, along with
     * GIFT, C2C_GIFT, TEXT_TIPS and RED_PACKAGE. For example, 110 is rejected while 219 is
     * accepted.
     */
    private val TYPES = arrayOf(UNKNOWN, SYSTEM, TEXT, IMAGE, AUDIO, STICKER, SHARE, SHARE_ROOM,
        WELCOME_ROOM, EMOTION_ROOM, EXTENSION, POTENTIAL_USER, ORDER, SAYHELLO, ORDER_SAYHELLO, VIOLATION, DISTRIBUTION_ORDER, DISTRIBUTION_ORDER_FLOW_UPDATE,
        WAIT_MIC_PEOPLE_UPDATE)

    /**
     * Only image, audio, sticker and extension messages count as carrying an attachment. Text
     * (101) does not.
     */
    private val TYPE_CARRY_ATTACHMENT = arrayOf(IMAGE, AUDIO, STICKER, EXTENSION)

    /**
     * Null or empty input returns false before the lookup. For example, 103 gives true and 102
     * gives true, but 104 gives false.
     */
    fun isAttachmentSupport(type: String?): Boolean {
        return if (TextUtils.isEmpty(type)) false else TYPE_CARRY_ATTACHMENT.contains(type)
    }

    /**
     * Null or empty input returns false. Any other value must equal one entry in TYPES exactly.
     */
    fun isSupportType(type: String?): Boolean {
        return if (TextUtils.isEmpty(type)) false else TYPES.contains(type)
    }

}
