/*
 * Lists system message kinds, each pairing a type key string with a display label.
 */
package cn.calravio.usercenter.data

/**
 * Both properties are var, so an entry's key or label can be reassigned after startup.
 */
enum class SystemMessageType(var type:String,var value: String){
    LEVEL_UP("levelUp","升级"),
    RECHARGE_FIRST("rechargeFirst","首充"),
    INVITE_INCOME("inviteIncome","邀请奖励"),
    OPENLIVE("openLive","开播"),
    ORDER("order","订单"),
    GUILD("guild","公会"),
    FOLLOW("follow","关注"),
    CONVERSATION("conversation","消息"),
    LEVEL_UP_WEALTH("levelUpWealth","财富"),
    LEVEL_UP_CHARM("levelUpCharm","魅力"),
    /**
     * The key minorityBack differs from the constant name UNDERAGE, so matching must use the type
     * string.
     */
    UNDERAGE("minorityBack","未成年"),
    GIFT_GIVE("giftGive","礼物赠送"),
    CHECK_IN_BACK("checkinBack","签到")
}
