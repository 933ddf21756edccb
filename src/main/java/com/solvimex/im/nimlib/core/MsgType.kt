/*
 * Enumerates message type codes and resolves an integer code to its entry through fromInt. fromInt
 * scans the entries in declaration order and falls back to MSG_TYPE_UNKNOWN. The codes are not
 * sorted, and one code is shared by two entries, so for that code the entry declared first is the
 * one returned.
 */
package com.solvimex.im.nimlib.core

enum class MsgType(val value: Int) {
    /**
     * Fallback for unmatched codes; fromInt(-1) also resolves here because no other entry uses -1.
     */
    MSG_TYPE_UNKNOWN(-1),  // 未知消息。
    MSG_TYPE_TEXT(101),    // 文本消息。
    MSG_TYPE_TEXT_DANMU(108),    // 文本消息。
    MSG_TYPE_RECHARGE_INVITATION(150),    // 充值邀请消息。
    MSG_TYPE_ENTER_ROOM_INVITED(151),    // 进场邀请消息。
    MSG_TYPE_CLICK_TIP(152),
    MSG_TYPE_ORDER_INVITATION(307),  // 下单邀请
    MSG_TYPE_ORDER_INVITATION_SENT_TIP(161),  // 下单邀请相关消息
    MSG_TYPE_UPLOAD_LOG(199),      //上传日志
    /**
     * Shares code 103 with MSG_TYPE_IMAGE; this entry is declared earlier, so fromInt(103) returns
     * it and fromInt never produces MSG_TYPE_IMAGE.
     */
    MSG_TYPE_SAYHELLO(103), // 打招呼
    MSG_TYPE_IMAGE(103), // 图片消息。
    MSG_TYPE_AUDIO(102), // 音频消息。
    /**
     * The low codes 3, 4 and 5 sit alongside the 1xx to 5xx codes; lookup matches by exact value
     * only.
     */
    MSG_TYPE_VIDEO(3),   // 视频消息。
    MSG_TYPE_GIFT(110),   // 礼物消息。
    MSG_TYPE_SHARE_ROOM(104),   // 分享房间消息。
    MSG_TYPE_ENTER_ROOM_WELCOME(105),   // 进入聊天室欢迎。
    MSG_TYPE_ENTER_ROOM_EMOTION(107),
    MSG_TYPE_LOCATION(4),   // 位置消息。
    MSG_TYPE_FILE(5),       // 文件消息。
    MSG_TYPE_EXTRA(100),      // 提示消息。

    MSG_TYPE_SYSTEM(200),        // 系统消息。

    MSG_TYPE_MIC_UPDATE(201),        // 麦状态变化消息。

    MSG_TYPE_ROOMINFO_UPDATE(202),        // 房间信息变化消息。

    MSG_TYPE_ROOMMANAGE_UPDATE(203),        // 房间管理信息变化消息。

    MSG_TYPE_ROOMNU_UPDATE(204),        // 房间用户列表变化；进出房间消息。

    MSG_TYPE_REDPACKET_UPDATE(205),        // 红包变化消息。

    MSG_TYPE_ROOMIN_UPDATE(206),        // 进出房间消息。
    MSG_TYPE_GIFTS_UPDATE(210),        // 礼物消息。
    MSG_TYPE_GIFTS_UPDATEV2(217),        // 礼物动效。
    MSG_TYPE_ROOMCLOSE(218),        //房间关闭。
    MSG_TYPE_INVITEID_UPDATE(207),

    MSG_TYPE_KICK_ROOM_UPDATE(208),        // 被踢出房间。

    MSG_TYPE_USER_UPDATE(209),        // 用户信息变更消息。

    MSG_TYPE_PKINVITEID_UPDATE(211),        // pk邀请消息。

    MSG_TYPE_PKREFUSE_UPDATE(212),        // pk拒绝消息。

    MSG_TYPE_PKDETAIL_UPDATE(213),

    MSG_TYPE_PKSETTLE_UPDATE(214),

    MSG_TYPE_ROOMVALUE_UPDATE(215),        // 房间热度值变化消息。

    MSG_TYPE_LOWROOMVALUE_UPDATE(216),        // 房间热度值变化消息不做提示。

    MSG_TYPE_C2C_CHAT_GIFT(301),   // 房间外，私聊送礼物。

    MSG_TYPE_SYSTEM_ORDER(302),   // 系统下单。

    MSG_TYPE_SAY_HELLO(303),

    MSG_TYPE_ORDER_SAY_HELLO(304),   // 用户下单、打招呼。

    MSG_TYPE_VIOLATION(305), // 违规宣示

    MSG_WAIT_MIC_PEOPLE_UPDATE(219),        // 等待列表变化通知

    MSG_DISTRIBUTION_ORDER_FLOW_UPDATE(220),        // 房间分发订单播报，车播报

    MSG_DISTRIBUTION_ORDER(221),        //房间分发订单变化通知

    MSG_AUCTION_INFO(222),

    MSG_AUCTION_JIAJIA(223),

    MSG_GAMEROOM_CHANGE(224),   // 房间游戏变化通知

    MSG_ROOMGUIZU_CHANGE(225),   // 贵族状态变化通知

    MSG_ROOMROCKET_CHANGE(226),   // 火箭发射通知

    MSG_EXIT_ROOM(227),       // 主动退出房间

    ROOM_SYSTEM_MESSGA(230),
    ROOM_PROP_USE(233),
    ROOM_TIP_MESSGA(234),
    ROOM_HEAT_UPDATE(235), //房间热度值更新。
    ROOM_KLREDBAG_MESSGA(231),
    MSG_FIND_BUUDY(306),
    MSG_TYPE_ROOM_PK_UPDATE(228),   //房间pk更新
    MSG_TYPE_ROOM_GIFT_ACTIVE_UPDATE(229), //房间点亮数量
    MSG_TYPE_ROOM_PK_MESSGAE_MERGE(501),
    MSG_TYPE_ROOM_RUNWAY_MESSGAE(502),
    MSG_C2C_RELATIONSHIP(310),    //建立关系
    MSG_TERMINATE_RELATIONSHIP(311),//解除关系
    RELATIONSHIP_SAY_HI(312),
    RELATIONSHIP_MIKESEAT(313), // 上下连麦事件
    MSG_XIANGQIN(314),
    MSG_XIAMAI(315),
    MSG_HUDONG_GIFT(316),
    JION_KL_RED_BAG(318),
    WIN_KL_RED_BAG(319),
    FRIEND_APPLY(320),
    DISPATCHING_LEVEL_UPGRADE(321);  //接单用户升级通知

    companion object{
        /**
         * Linear search over values(), which builds a fresh array on each call; for example
         * fromInt(210) gives MSG_TYPE_GIFTS_UPDATE and fromInt(999) gives MSG_TYPE_UNKNOWN.
         */
        fun fromInt(inputValue: Int): MsgType {
            return values().find {
                it.value == inputValue
            } ?: MSG_TYPE_UNKNOWN
        }
    }
}
