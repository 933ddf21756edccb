/*
 * Holds one action item: display text, a URL, a flag for opening it as a web page (true by
 * default), an optional type string compared against the companion constants, a mutable red-point
 * flag and an optional description.
 */
package com.galnoto.guoguo.entity

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class, and every constructor parameter
 * has a default, so ActionEntity() with no arguments is valid.
 */
@Keep
data class ActionEntity(
    val content: String = "",
    val actionUrl: String = "",
    val isOpenWeb: Boolean = true,
    val actionType: String? = "",
    var isShowRedPoint: Boolean = false,
    val desce: String? = ""
) {

    /**
     * ACTION_TYPE_NONE equals the empty string that actionType defaults to, so an entity built
     * without a type reads as having no action.
     */
    companion object {
        //default action
        const val ACTION_TYPE_NONE = ""

        //版本检查
        const val ACTION_TYPE_VERSION_CHECK = "versionCheck"

        /**
         * The three crash types and ACTION_TYPE_PUBLIC_HALL are not listed in the ActionType
         * string definition, so lint flags them where that annotation applies.
         */
        const val ACTION_TYPE_CHRASH_CHECK = "checkCrash"

        const val ACTION_TYPE_CHRASH_TEST = "checkCrashTest"

        const val ACTION_TYPE_CHRASH_DELETE = "checkCrashDelete"

        //充值
        const val ACTION_TYPE_RECHARGE = "recharge"

        //个人房间开播协议
        const val ACTION_TYPE_PERSON_ROOM_USE_PROTOCOL = "personRoomUseProtocol"

        //加入公会协议
        const val ACTION_TYPE_JOINING_GUILD_PROTOCOL = "joiningGuideProtocol"

        //全局公屏
        const val ACTION_TYPE_PUBLIC_HALL = "publicHall"

        const val ACTION_TYPE_PUBLIC_HOUSING_STANDARD = "publicHousingStandard"

        //平台规则（个人）
        const val ACTION_TYPE_PLATFORM_RULES = "platformRules"

        //未成年保护
        const val ACTION_TYPE_MINOR_RULE = "minorRule"

        //实名认证协议
        const val ACTION_TYPE_REAL_NAME_AGREEMENT = "RealNameAgreement"

        //隐私协议
        const val ACTION_TYPE_PRIVATE_AGREEMENT = "userPrivateAgreement"

        //用户协议
        const val ACTION_TYPE_USER_AGREEMENT = "userAgreement"

        //其他协议
        const val ACTION_TYPE_OTHER_PROTOCOL = "otherProtocol"
    }
}
