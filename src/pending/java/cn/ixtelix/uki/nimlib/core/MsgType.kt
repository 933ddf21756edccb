package cn.ixtelix.uki.nimlib.core

/**
 * Values mix hex and decimal; keep each one unique so fromInt can reach it.
 */
enum class MsgType(val value: Int) {
    MSG_TYPE_UNKNOWN(-1), // 未知类型
    MSG_TYPE_TEXT(0x65), // 文本
    MSG_TYPE_SAYHELLO(0x67), // 打招呼
    /**
     * Shares 0x67 with MSG_TYPE_SAYHELLO; fromInt returns the first declared match, so 0x67 always
     * yields MSG_TYPE_SAYHELLO.
     */
    MSG_TYPE_IMAGE(0x67), // 图片
    MSG_TYPE_AUDIO(0x66), // 语音
    MSG_TYPE_VIDEO(0x03), // 视频消息
    MSG_TYPE_GIFT(0x6e), // 普通礼物
    MSG_TYPE_SHARE_ROOM(0x68), // 分享房间
    MSG_TYPE_ENTER_ROOM_WELCOME(0x69), // 自定义-进入房间消息
    MSG_TYPE_ENTER_ROOM_EMOTION(0x6b), // 自定义-进入房间后的表情消息
    MSG_TYPE_LOCATION(0x04), // 位置
    MSG_TYPE_FILE(0x05), // 文件
    MSG_TYPE_EXTRA(0x64), // 自定义消息
    MSG_TYPE_SYSTEM(0xc8), // 通知消息
    MSG_TYPE_MIC_UPDATE(0xc9), // 通知消息 (麦位更新)
    MSG_TYPE_ROOMINFO_UPDATE(0xca), // 通知消息 (更新房间信息)
    MSG_TYPE_ROOMMANAGE_UPDATE(0xcb), // 通知消息 (调整房间管理员)
    MSG_TYPE_ROOMNU_UPDATE(0xcc), // 通知消息 (单个用户禁言房间全部用户)
    MSG_TYPE_REDPACKET_UPDATE(0xcd), // 通知消息 (红包刷新)
    MSG_TYPE_ROOMIN_UPDATE(0xce), // 通知消息 (房间数人数变化)
    MSG_TYPE_GIFTS_UPDATE(0xd2), // 通知消息 (礼物爆发礼物特效)
    MSG_TYPE_GIFTS_UPDATEV2(0xD9), // 通知消息 (礼物爆发礼物特效)两个人互转礼物
    MSG_TYPE_ROOMCLOSE(0xDa),  // 通知消息 (关闭房间)
    MSG_TYPE_INVITEID_UPDATE(0xcf), // 通知消息 (邀请 )
    MSG_TYPE_KICK_ROOM_UPDATE(0xd0), // 通知消息 (踢出房间 )
    MSG_TYPE_USER_UPDATE(0xd1), // 通知消息 (个人资料变更 )
    MSG_TYPE_PKINVITEID_UPDATE(0xd3), // 通知消息 (PK邀请 )
    MSG_TYPE_PKREFUSE_UPDATE(0xd4), // PK拒绝
    MSG_TYPE_PKDETAIL_UPDATE(0xd5), // PK详情
    MSG_TYPE_PKSETTLE_UPDATE(0xd6), // PK结算
    MSG_TYPE_ROOMVALUE_UPDATE(0xd7), // 房间升级
    MSG_TYPE_LOWROOMVALUE_UPDATE(0xd8), // 房间升级(小航海)
    /**
     * 0x12D is 301 and 0x12E is 302, so the decimal values 303 to 305 below continue this run.
     */
    MSG_TYPE_C2C_CHAT_GIFT(0x12D), // 私聊礼物
    MSG_TYPE_SYSTEM_ORDER(0x12E), // 系统通知__随机派单
    MSG_TYPE_SAY_HELLO(303), // 陌生私聊打招呼
    MSG_TYPE_ORDER_SAY_HELLO(304), // 接单打招呼消息
    MSG_TYPE_VIOLATION(305),  // 违规消息
    MSG_WAIT_MIC_PEOPLE_UPDATE(0xdb),  // 等待上麦人数
    MSG_DISTRIBUTION_ORDER_FLOW_UPDATE(0xdc), // 派单流程更新
    MSG_DISTRIBUTION_ORDER(0xdd), // 玩家被派单消息
    MSG_AUCTION_INFO(0xDE), // 拍卖消息
    MSG_AUCTION_JIAJIA(0xDF); // 拍卖消息加价消息


    companion object {
        /**
         * Unmatched values map to MSG_TYPE_UNKNOWN instead of throwing; for example, fromInt(-2)
         * returns MSG_TYPE_UNKNOWN.
         */
        fun fromInt(value: Int): MsgType {
            val list = MsgType.values().filter { it.value == value }
            return if (list.isEmpty()) MSG_TYPE_UNKNOWN else list[0]
        }
    }
}
