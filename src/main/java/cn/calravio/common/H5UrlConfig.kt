/*
 * Builds the H5 web page addresses the app opens, and checks whether an arbitrary URL points at
 * the approved host. DOMAIN_NAME comes from the system property "guoguo.h5", or the built-in
 * production address when it is unset. Each page constant joins that base with a path and is fixed
 * when the object is first used, so setting the property later changes nothing. isWhitelistedUrl
 * runs isHttpsUrl first, then compares scheme, host and effective port against DOMAIN_NAME. The
 * two getter functions instead rebuild their URL on every call from the current user info.
 */
package cn.calravio.common

import android.net.Uri

import cn.calravio.common.utils.UserUtils

/**
 * Most page constants end in "?" or "=", so text a caller appends lands in the query string or
 * fills the named parameter.
 */
object H5UrlConfig {

    //测试环境域名
    val DOMIN_NAME_TEST = "https://test-h5.app.example"

    //正式环境域名
    val DOMAIN_NAME = System.getProperty("guoguo.h5", "https://h5.app.example")

    private fun defaultPort(scheme: String?): Int {
        // Kotlin's nullable equals treats a null scheme as unequal, so a missing scheme yields -1,
        // the same value Uri.port reports when no port is given.
        return if (scheme.equals("https", ignoreCase = true)) 443 else -1
    }

    fun isHttpsUrl(rawUrl: String): Boolean {
        if (rawUrl.isBlank()) return false

        val uri = Uri.parse(rawUrl)
        // A URL with no scheme, such as "h5.app.example/x", parses with a null scheme and is
        // rejected here.
        return uri.scheme.equals("https", ignoreCase = true) && !uri.host.isNullOrBlank()
    }

    fun isWhitelistedUrl(rawUrl: String): Boolean {
        if (rawUrl.isBlank()) return false
        if (!isHttpsUrl(rawUrl)) return false

        val allowedUri = Uri.parse(DOMAIN_NAME)
        val targetUri = Uri.parse(rawUrl)
        val allowedHost = allowedUri.host ?: return false
        val targetHost = targetUri.host ?: return false

        // The target was already required to be https, so this check only fails when the guoguo.h5
        // property sets a non-https base.
        if (!targetUri.scheme.equals(allowedUri.scheme, ignoreCase = true)) return false

        val isSameBaseDomain = targetHost.equals(allowedHost, ignoreCase = true)
        // A host counts if it matches either the production or the test domain. Its port is still
        // compared with DOMAIN_NAME's port below.
        val isTestDomain = targetHost.equals(Uri.parse(DOMIN_NAME_TEST).host, ignoreCase = true)
        if (!isSameBaseDomain && !isTestDomain) return false

        val allowedPort = if (allowedUri.port == -1) defaultPort(allowedUri.scheme) else allowedUri.port
        val targetPort = if (targetUri.port == -1) defaultPort(targetUri.scheme) else targetUri.port
        return allowedPort == targetPort
    }

    //用户协议地址
    val USER_PROTOCOL =
        DOMAIN_NAME + "/static/rules/user_protocol.html?"

    //隐私政策
    val PRIVACY_POLICY =
        DOMAIN_NAME + "/static/rules/privacy_policy.html?"

    //私人直播间使用协议
    val PERSON_ROOM_USE_PROTOCOL =
        DOMAIN_NAME + "/static/rules/personal_room_agreement.html?"

    //加入公会协议
    val JOINING_GUILD_PROTOCOL =
        DOMAIN_NAME + "/static/rules/joining_guild.html?"

    //公众大厅规则
    val PUBLIC_HALL =
        DOMAIN_NAME + "/static/rules/public_hall.html?"

    //实名认证协议
    val REAL_NAME_AGREEMENT =
        DOMAIN_NAME + "/static/rules/real_name_agreement.html?"

    //未成年规则
    val MINOR_RULE =
        DOMAIN_NAME + "/static/rules/minor_rule.html?"

    //公众房规则
    val PUBLIC_HOUSING_STANDARD =
        DOMAIN_NAME + "/static/rules/public_housing_standard.html?"

    //充值协议
    val RECHARGE =
        DOMAIN_NAME + "/static/rules/recharge.html?"

    //第三方合作共享信息
    val OTHERINFO_SHARE =
        DOMAIN_NAME + "/static/rules/disanfang.html?"

    // 个人信息收集
    val PERSONAL_INFORMATION_COLLET =
        DOMAIN_NAME + "/static/rules/userinfo_collect.html?"

    // 签到
    val ACT_SIGN_IN =
        DOMAIN_NAME + "/static/domain/sign-task/index.html?tab=1"
    //任务中心
    val ACT_TASK_CENTER =
        DOMAIN_NAME + "/static/domain/sign-task/index.html?tab=2"
    //用户排行榜
    val USER_RANK =
        DOMAIN_NAME + "/static/domain/home-rank/index.html?"

    // 财富等级 / 魅力等级规则说明
    val WEALTH_OR_CHARM_LEVEL =
        DOMAIN_NAME + "/act/page_level.html?"

    // 实名认证
    val REAL_NAME_AUTH =
        DOMAIN_NAME + "/static/rules/Realname.html?"

    // 提现规则说明
    val WITHDRAWAL_RULE =
        DOMAIN_NAME + "/static/rules/withdraw_rules.html?"

    // 注销账号说明
    val DEL_ACCOUNT =
        DOMAIN_NAME + "/static/rules/logAccount.html?"

    // 梳子销售帮助
    val MASTER_HELP =
        DOMAIN_NAME + "/static/h5Rules/dresserHelp.html?"

    // 梳子销售分组评级说明
    val MASTER_RATING_DESCRIPTION =
        DOMAIN_NAME + "/act/levelRules.html?"


    // 个人用户私人房间-红包
    val PERSONAL_USERROOM =
        DOMAIN_NAME + "/static/rules/userRoom.html?"

    // 主播入驻协议
    val ANCHOR_ENTRY_AGREEMENT =
        DOMAIN_NAME + "/static/rules/anchor_checked.html?"

    //充值页面
    val H5_RECHARGE_URL = DOMAIN_NAME + "/static/domain/pay/index.html?"

    //专家评分
    val H5_EXPERT_SCORE_URL = DOMAIN_NAME + "/static/domain/expert-score/index.html?"

    //礼物目录
    val H5_GIFT_CATALO_URL = DOMAIN_NAME + "/static/domain/gift-catalog/index.html?"

    //装扮中心
    val H5_DECORATE_CENTER_URL = DOMAIN_NAME + "/static/domain/dress-module/index.html?"

    /**
     * This address is written out in full rather than built from DOMAIN_NAME, so the guoguo.h5
     * property does not affect it.
     */
    val H5_WX_CUSTOM_SERVICE_URL = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER"

    //邀请进房
    val H5_INVITE_ROOM_URL = DOMAIN_NAME + "/static/domain/invite-room/index.html?"

    //亲友邀约
    val H5_RELATIONSHIP_INVALER_URL = DOMAIN_NAME + "/static/domain/concern/index.html?targetUid="

    //关系任务
    val H5_RELATIONSHIP_TASK_URL = DOMAIN_NAME + "/static/domain/concern/task.html?qinYouId="

    // 关系说明
    val H5_RELATIONSHIP_RULE_URL = DOMAIN_NAME + "/static/domain/concern/rule.html?"

    // 房间道具
    val H5_ROOM_PROPS_URL = DOMAIN_NAME + "/static/domain/room-props/index.html?viewRatio=2&identity="

    // 退出家族
    val H5_EXIT_GUILD_URL = DOMAIN_NAME + "/static/activity/index.html#/exit-guild?"

    // 贵族页面
    fun getACT_GUIZU(): String {
        // The user info is read at every call, so the activeTab value always reflects the user
        // info as it stands when the URL is requested.
        return DOMAIN_NAME + "/static/domain/wealth-noble/index.html?activeTab=" + UserUtils.getUserInfo().getGuiZuTab()
    }

    // 贵族页面-弹幕标签
    fun getACT_GUIZU_DANMU(): String {
        return DOMAIN_NAME + "/static/domain/wealth-noble/index.html?activeTab=" + UserUtils.getUserInfo().getDanmuTab()
    }

}
