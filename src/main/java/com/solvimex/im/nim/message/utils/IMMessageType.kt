/*
 * Message type codes as string constants, mostly numeric strings plus word tags such as system,
 * sticker and video. Two private arrays pick out subsets: TYPES for isSupportType and
 * TYPE_CARRY_ATTACHMENT for isAttachmentSupport. Both checks match the exact string, so a caller
 * passes the code value, never the constant name. No two constants here share a value, so each
 * code maps back to one name.
 */
package com.solvimex.im.nim.message.utils

object IMMessageType {

    const val UNKNOWN = "-1"
    const val SYSTEM = "system"
    const val TEXT = "101"
    const val AUDIO = "102"
    const val IMAGE = "103"
    const val TEXTDANMU = "108"
    const val RECHARGE_INVITATION = "150"
    const val CLICK_TIP = "152" //点击发送消息
    const val ENTER_ROOM_INVITED = "151" //房间邀请
    const val ORDER_INVITATION_SENT_TIP = "161" //下单给接单者发送提示消息
    const val RELATIONSHIP_INVITED = "153"         //清聊(系统通知,p2p)
    const val RELATIONSHIP_INVITED_SUCCESS = "154" //清聊(系统通知,team)
    const val SHARE = "111" //分享
    const val SHARE_ROOM = "104" //房间分享
    const val WELCOME_ROOM = "105" //房间广播
    const val EMOTION_ROOM = "107" //表情图片消息

    const val TEXT_TIPS = "666"  //文本消息
    const val SERVICE_TEXT_TIPS = "900" //系统提示消息

    //平台账号间消息
    const val RED_PACKAGE = "876" //红包
    const val ORDER_INVITATION = "307" //邀请用户订单
    const val SAYHELLO = "303"  //打招呼
    const val ORDER_SAYHELLO = "304" //下单用户打招呼
    const val ORDER = "302" //订单接入
    const val VIOLATION = "305" //举报
    const val FINDBUUDY = "306" //上报匹配
    const val HUDONG_GIFT = "316" //冷聊互动礼物
    const val FRIEND_APPLY = "320" //好友申请信息

    //冷聊亲密度
    const val XIANGQIN = "314" //冷聊-结算相亲信息
    const val XIANGQIN_DUIWU_JIESANG_TIPS = "315" //入队、解散结算消息内容

    //冷聊。派单等级升级
    const val DISPATCHING_LEVEL_UPGRADE = "321"

    //发红包
    const val JION_KL_RED_BAG = "318"
    const val WIN_KL_RED_BAG = "319"

    //订单状态变更通知
    const val DISTRIBUTION_ORDER = "221" //订单接入
    const val DISTRIBUTION_ORDER_FLOW_UPDATE = "220" //订单流程变更
    const val PK_ROOM_UPDATE = "228"//PK房间数据更新
    //大房间相关消息
    const val WAIT_MIC_PEOPLE_UPDATE = "219" //等待上麦列表变更
    const val USER_UPDATE = "209"  //用户身份变更
    const val OUT_ROOM = "208"    //退出房间
    const val SEND_RED_PACKAGE = "205" //发红包（请求后台发消息）
    const val JOIN_ROOM = "206"     //加入房间
    const val INVITATION_UP_MIC = "207" //邀请上麦
    const val ROOM_INFO_CHANGE = "202" //房间信息变更
    const val MIC_CHANGE = "201" //麦位信息变更
    const val EXIT_ROOM = "227" //关播

    //pk消息
    const val INVITATION_PK = "211"  //发起PK消息
    const val REFUSE_PK = "212"      //拦截PK消息
    const val PK_DETAIL = "213"      //PK详情消息
    const val PK_SETTLEMENT = "214"  //PK结算消息

    const val CLOSE_ROOM = "218"

    const val  ROOM_NUM_UPDATE = "215"   //房间在线人数
    const val GUIZU_TYPE_CHANGE ="225"     //贵族等级升级

    const val  RELATIONSHIP_MIKESEAT = "313"//情侣麦位
    /**
     * Shares the value "310" with IMExtensionActions.TYPE_RELASTION_SHIP.
     */
    const val  C2C_RELATIONSHIP = "310" //外场情侣
    const val  TERMINATE_RELATIONSHIP = "311"//情侣关系解除
    const val  RELATIONSHIP_SAY_HI = "312" //情侣匹配

    //uuPhone
    const val  UPLOAD_LOG = "199"//上传日志

    //外场房间房贵族等级相关
    const val  ROCKET_TYPE_CHANGE = "226" //火箭等级升级
    const val  ROMM_TYPE_CHANGE = "224"//房间等级升级

    const val  SMALL_LEVEL_UPGRADE = "216"//房间等级小礼物展示升级

    /**
     * A word tag, not a number, and it is listed in TYPES.
     */
    const val  POTENTIAL_USER = "sharePotentialUser" //推送至潜在用户

    const val  ROOM_GIFT_ACTIVE_UPDATE = "229"//房间礼物活动信息

    const val GIFT_UPDATE = "217" //送礼更新

    const val GIFT = "110" //送礼物

    const val C2C_GIFT = "301" //好友送礼物

    const val STICKER = "sticker" //Sticker

    //云信qry服务类型
    const val EXTENSION = "extension"

    /**
     * Absent from both arrays, so isSupportType and isAttachmentSupport each return false for
     * video.
     */
    const val VIDEO = "video"; //视频消息

    const val AUCTION_CHUJIA_CHANGE  = "223"//拍卖

    //房间系统消息
    const val  ROOM_SYSTEM_MESSGA = "230"
    const val  ROOM_KLREDBAG_MESSGA = "231" //房间红包消息
    const val  ROOM_PROP_USE = "233" //使用道具
    const val  ROOM_TIP_MESSGA = "234" //房间提示消息
    const val  ROOM_HEAT_UPDATE = "235" //上报房间热度信息

    /**
     * Both 501 and 502 are in TYPES, while the PK codes 211 to 214 are not.
     */
    const val  MPK_MESSGAE_MERGE = "501" //MPK房间消息合并
    const val  ROOM_RUNWAY_MESSGAE = "502" //房间浮动消息


    //竞拍消息
    const val  AUCTION_STATUS_CHANGE   =  "222" //竞拍状态变更
    const val  ROOM_MANAGE =  "203"
    //房间状态更新标识
    const val  ROOM_RELATIONSHIP_CHANGE =  "204" //房间标签状态变更

    /**
     * Accepted set for isSupportType; order is irrelevant. It includes UNKNOWN, so "-1" counts as
     * supported. It omits many constants above, for example GIFT, C2C_GIFT, FRIEND_APPLY,
     * RED_PACKAGE, TEXT_TIPS and room codes such as MIC_CHANGE and JOIN_ROOM, and all of these
     * return false.
     */
    private val TYPES = arrayOf(
        UNKNOWN,
        SYSTEM,
        TEXT,
        TEXTDANMU,
        RECHARGE_INVITATION,
        ORDER_INVITATION,
        ORDER_INVITATION_SENT_TIP,
        IMAGE,
        CLICK_TIP,
        ENTER_ROOM_INVITED,
        AUDIO,
        STICKER,
        SHARE,
        SHARE_ROOM,
        WELCOME_ROOM,
        EMOTION_ROOM,
        EXTENSION,
        POTENTIAL_USER,
        ORDER,
        SAYHELLO,
        ORDER_SAYHELLO,
        VIOLATION,
        DISTRIBUTION_ORDER,
        DISTRIBUTION_ORDER_FLOW_UPDATE,
        WAIT_MIC_PEOPLE_UPDATE, //排麦消息
        FINDBUUDY,
        XIANGQIN,
        PK_ROOM_UPDATE,
        ROOM_RUNWAY_MESSGAE,
        MPK_MESSGAE_MERGE,
        RELATIONSHIP_INVITED,
        RELATIONSHIP_INVITED_SUCCESS,
        C2C_RELATIONSHIP,
        TERMINATE_RELATIONSHIP,
        RELATIONSHIP_MIKESEAT,
        RELATIONSHIP_SAY_HI, //情侣匹配
        UPLOAD_LOG,
        ROOM_GIFT_ACTIVE_UPDATE,
        HUDONG_GIFT,
        ROOM_KLREDBAG_MESSGA,
        JION_KL_RED_BAG,
        WIN_KL_RED_BAG,
        ROOM_SYSTEM_MESSGA, //房间系统消息
        ROOM_PROP_USE,
        ROOM_TIP_MESSGA,
        ROOM_HEAT_UPDATE ,
        DISPATCHING_LEVEL_UPGRADE
    )


    /**
     * 支持传输消息体的消息类型
     */
    private val TYPE_CARRY_ATTACHMENT = arrayOf(IMAGE, AUDIO, STICKER, EXTENSION)

    /**
     * Null and empty input return false before the lookup. Otherwise the result is true only for
     * the image, audio, sticker and extension codes; toList copies the four-entry array on each
     * call before scanning it.
     */
    fun isAttachmentSupport(type: String?): Boolean {
        if (!type.isNullOrEmpty()) {
            return TYPE_CARRY_ATTACHMENT.toList().contains(type)
        } else {
            return false
        }
    }

    /**
     * Exact, case-sensitive match: "101" is true but " 101" is false, and null or empty gives
     * false. All four attachment types are also in TYPES, so when isAttachmentSupport(t) is true,
     * isSupportType(t) is true as well.
     */
    fun isSupportType(type: String?): Boolean {
        if (!type.isNullOrEmpty()) {
            return TYPES.toList().contains(type)
        } else {
            return false
        }
    }
}
