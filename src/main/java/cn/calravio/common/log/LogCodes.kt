/*
 * Maps each log code string to an enum constant with a short description. The companion object
 * indexes every constant by its code string once, when it is initialized, so fromCode can turn an
 * incoming code back into its constant and return null when no constant has that code.
 */
package cn.calravio.common.log

/**
 * 日志码枚举定义
 * @param code 日志码
 * @param des 日志码描述
 */
enum class LogCodes(val code: String, val des: String) {
    /**
     * The first argument is the code string that fromCode matches, and it often differs from the
     * constant name. For example, APPREGIST has the code "Regist". Descriptions repeat across
     * entries and are not used for lookup.
     */
    YYT21("YYT21", "开启语音厅声音"),
    YYT22("YYT22", "关闭语音厅声音"),
    YYT23("YYT23", "开启本地麦克风"),
    YYT24("YYT24", "关闭本地麦克风"),
    IM_MIC_UPDATE("IM_MIC_UPDATE", "MIC更新"),
    APPREGIST("Regist", "用户点击完善信息"),
    REGISTERRESULT("RegisterResult", "用户点击完善信息"),
    APPLAUNCH("AppLaunch", "冷启动 App"),
    APPREENTER("AppReEnter", "热启动"),
    APPEND("AppEnd", "退出App"),
    APPBACKGROUND("APPBACKGROUND", "压后台"),
    TABBAR("Tabbar", "App 浏览页面"),
    HAPPY_V2("HappyV2", "娱乐页新版交互"),
    PAYPLAYHOME("payplayhome", "进入陪玩品类页"),
    PAYPLAYDETAIL("payplaydetail", "进入陪玩详情页"),
    ORDERPAYED("orderpayed", "下单结果"),
    COMPLETE("complete", "用户点击订单完成"),
    CHAT("chat", "去私聊"),
    SENDMSG("sendMsg", "发消息"),
    RECHARGEPAGE("rechargepage", "进入充值页面"),
    RECHARGE("recharge", "点击充值"),
    CHARGERESULT("chargeResult", "充值结果"),
    CHATROOM("chatroom", "进入聊天室房间"),
    GIFT("gift", "送礼"),
    JOINGUILD("joinGuild", "申请加入公会"),
    APPLYFORGOD("ApplyforGod", "点击申请技能"),
    PERSONALPAGE("personalPage", "进入个人主页"),
    BANNED_BY_SERVER("clientIsBannedByServer", "踢出声网"),
    GIFTMORE("giftFrequently", "频繁送礼"),
    ACTION_MUTELOCALAUDIOSTREAM_STATUS("muteLocalAudioStreamStatus", "闭开麦"),
    RTC_TRACE_BATCH("rtcTraceBatch", "房间RTC及悬浮球批量诊断"),
    H5LOG("h5log", "H5上报"),
    SPLASH("Splash", "启动配置"),
    QIANGDAN("qiangdan", "抢单"),
    AKEYLOGIN("akeyLogin", "一键登录"),
    downMike("downMike", "下麦异常"),
    AGORARTCENGINESERVICE("AgoraRtcEngineService", "后台服务异常"),
    IMSTATUSCODE("iMStatusCode", "IM异常"),
    ApiError("ApiError", "ApiError"),
    RELOGINIM("reLoginIM", "ApiError"),
    SMINIT("smInit", "数美初始化"),
    CONVERSION("CONVERSION", "会话"),
    PLAYAVATAR("playAvatar", "头像框播放是吧"),
    RFix("RFix", "热修复状态"),
    NETWORK("netWork", "网络异常"),
    IMMSG("imMsg", "IM消息"),
    CONVERSATION("Conversation", "消息列表"),
    PLAYLOCAL("playLocal", "本地视频播放拦截"),
    ROOMID("roomIdEmpty", "房间ID为空"),
    COMPLETECONFIRM("completeConfirm", "结单异常"),
    LOGIN("login", "登录"),
    BYTEDANCE("bytedance", "启动配置"),
    SOLAR_ENGINE("solarEngine", "热云初始化"),
    UPLOG("uplog", "日志"),
    VoiceRecord("VoiceRecord", "录音"),
    RELOADIMANDROOM("reLoadIMAndRoom", "重新加载房间和IM"),
    GIFT_PANE("giftPane", "送礼"),
    ORDER_CHECKSTAND("orderCheckstand", "派单收银台"),
    QULEBAN_GAME_CHAIN("quleban_game_chain", "趣乐伴游戏会话链路诊断"),
    ONE_KEY_HOLD_MIC("oneKeyHoldMic", "一键抱麦"),
    ROOM_EMOTION("roomEmotion", "房间互动表情"),
    CLICK("click", "点击跳转"),
    BROWSER_PAY_LAUNCH_EXCEPTION("browser_pay_launch_exception", "浏览器支付启动异常"),
    API_TLS_REJECTED("api_tls_rejected", "接口 TLS 校验失败"),
    APP_FATAL("app_fatal", "应用崩溃"),
    PREVIOUS_PROCESS_EXIT("previous_process_exit", "上次进程退出"),
    API_DIAGNOSTICS_BATCH("api_diagnostics_batch", "接口批量诊断"),
    COMMON_WEBVIEW_CHAIN("common_webview_chain", "通用网页链路"),
    CHECKSTAND_GIFT_RENDER_EXCEPTION("checkstand_gift_render_exception", "收银台礼物渲染异常"),
    CHECKSTAND_GIFT_DIALOG_INIT_EXCEPTION("checkstand_gift_dialog_init_exception", "收银台礼物弹窗初始化异常"),
    N7_STATE("n7_state", "N7 状态"),
    OVERSIZED_GLIDE_BITMAP("oversized_glide_bitmap", "图片解码尺寸异常"),
    IM_ACCOUNT_DATA_ANOMALY("im_account_data_anomaly", "IM 账号数据异常"),
    IM_DB_WRITE_EXCEPTION("im_db_write_exception", "IM 数据库写入异常"),
    /**
     * The semicolon after the last constant is required because the enum has a body after its
     * constants.
     */
    EXTERNAL_EVENT_UNKNOWN("external_event_unknown", "外部模块未知诊断事件");

    companion object {
        /**
         * associateBy keys each constant by its code. If two constants shared a code, the one
         * declared later would replace the earlier one, so a new constant needs a code no other
         * constant uses. Keys are compared with case, so "Conversation" and "CONVERSION" are
         * separate keys.
         */
        private val byCode = entries.associateBy { it.code }

        /** 从日志码反查枚举。 */
        fun fromCode(code: String): LogCodes? = byCode[code]
    }
}
