package com.bralazo.chat.data

/**
 * Every code here is distinct, and new codes must stay distinct so two message kinds never share a
 * value. Unknown is -1. USER_CARD is 0x01, which is 1. Text, image, say-hello, audio and gift pair
 * 1xx send codes with 9xx receive codes. Invitation and relationship codes use 15xx instead.
 */
object MessageItemType {
    //发送文本
    const val ITEM_MESSAGE_SEND_TEXT = 101

    //用户卡片消息
    const val ITEM_MESSAGE_USER_CARD: Int = 0x01

    //发送图片
    const val ITEM_MESSAGE_SEND_IMG = 102

    //语音消息
    const val ITEM_MESSAGE_SEND_AUDIO = 104

    //弹幕消息
    const val ITEM_MESSAGE_SEND_DANMU = 108

    //直播间分享
    const val ITEM_MESSAGE_RECEICE_ROOM_SHARE = 112
    /**
     * Room share breaks the 9xx pattern: received is 112, sent 111.
     */
    const val ITEM_MESSAGE_SEND_ROOM_SHARE = 111

    //礼物消息
    const val ITEM_MESSAGE_SEND_GIF = 110

    //提示消息
    const val ITEM_MESSAGE_RECEVIE_TIPS = 999

    //未定义
    const val ITEM_MESSAGE_UNKONW = -1

    //发送打招呼信息
    const val ITEM_MESSAGE_SAYHELLO = 103

    //接收信息类型

    //接收到文本
    const val ITEM_MESSAGE_RECEIVE_TEXT = 901

    //接收到图片
    const val ITEM_MESSAGE_RECEIVE_IMG = 902

    //接收到打招呼
    const val ITEM_MESSAGE_RECEIVE_SAYHELLO = 903

    //接收到语音
    const val ITEM_MESSAGE_RECEIVE_AUDIO = 904

    //接收到GIF
    const val ITEM_MESSAGE_RECEIVE_GIF = 910

    //客服提示消息
    const val ITEM_MESSAGE_SERVICE_TIPS = 996

    //违规提示消息
    const val ITEM_MESSAGE_VIOLATION = 305

    //充值邀请卡片
    const val ITEM_MESSAGE_RECEIVE_RECHARGE_INVITATION = 1500

    //声优充值邀请卡片
    const val ITEM_MESSAGE_SEND_RECHARGE_INVITATION = 150

    //声优进房邀请卡片(已发送)
    const val ITEM_MESSAGE_SEND_ENTER_ROOM_INVITED = 151

    //声优进房邀请(已接收)
    const val ITEM_MESSAGE_RECEIVE_ENTER_ROOM_INVITED = 1511

    //邀请发送的通知 卡片
    const val ITEM_MESSAGE_SEND_TEXT_TIPS = 152

    //邀请接收到的通知 卡片
    const val ITEM_MESSAGE_RECEIVE_CLICK_TIPS = 1512

    //感情关系邀请(普通用户) 我 以发送
    const val ITEM_MESSAGE_SEND_RELATIONSHIP_INVITED = 153

    //感情关系接受邀请(普通用户) 我已接受
    const val ITEM_MESSAGE_RECEIVE_RELATIONSHIP_INVITED = 1513

    //感情关系建立成功(普通用户) 我已接受
    const val ITEM_MESSAGE_SEND_RELATIONSHIP_SUCCESS = 154

    //感情关系建立成功(普通用户) 我已接受
    const val ITEM_MESSAGE_RECEIVE_RELATIONSHIP_SUCCESS = 1514

    //感情关系拒绝邀请(普通用户) 我已拒绝
    const val ITEM_MESSAGE_SEND_RELATIONSHIP_REFUSE = 155

    //感情关系已拒绝(普通用户)
    const val ITEM_MESSAGE_RECEIVE_RELATIONSHIP_REFUSED = 1515

    //普通用户主动终止信息
    const val ITEM_MESSAGE_SEND_TERMINATE_RELATIONSHIP = 156

    //声优主动终止信息 申请终止关系 我已申请
    const val ITEM_MESSAGE_RECEIVE_TERMINATE_RELATIONSHIP = 1516

    // 终止关系成功 我已接受
    const val ITEM_MESSAGE_RECEIVE_TERMINATE_RELATIONSHIP_SUCCESS = 157

    // 服务单邀请已发出
    const val ITEM_MESSAGE_ORDER_INVITATION_SENT_TIP = 1610

    // 服务单邀请已收到
    const val ITEM_MESSAGE_RECEIVE_ORDER_INVITATION = 3070
}
