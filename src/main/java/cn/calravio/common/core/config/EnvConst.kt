/*
 * Holds integer codes for server environments and feature categories, plus the storage key for the
 * chosen server type. ServerEnv uses codes 1 to 3, and ServerEnvManager saves and reads the server
 * type under KEY_SERVER_TYPE. Some names share a value, such as TYPE_SMS and TYPE_ROOM (both 4),
 * so a code alone does not tell these categories apart.
 */
package cn.calravio.common.core.config

object EnvConst {

    /**
     * Mutable and shared by the whole process through this object. Any callers that touch it from
     * several threads must coordinate access themselves.
     */
    var requestList = mutableListOf<Int>()
    /**
     * 测试
     */
    const val TYPE_STAGE_A = 1

    /**
     * 测试
     */
    const val TYPE_DEV = 2

    /**
     * 正式
     */
    const val TYPE_PROD_CN = 3

    /**
     * 短信
     */
    const val TYPE_SMS = 4

    /**
     * 房间
     */
    const val TYPE_ROOM = 4

    /**
     * 礼物（底部IP动效）
     */
    const val TYPE_GIFT = 5

    /**
     * 关系
     */
    const val TYPE_RELATIONSHIP = 6

    /**
     * 活动
     */
    const val TYPE_ACTIVITY = 6

    /**
     * 装扮（头像框）
     */
    const val TYPE_ASSET = 7

    /**
     * 到访
     */
    const val TYPE_VISIT = 8

    /**
     * 装扮（头像框）
     */
    const val TYPE_AssetInfo = 7

    /**
     * 照片
     */
    const val TYPE_PHOTO = 9

    /**
     * 公会
     */
    const val TYPE_GUILD = 10

    /**
     * 装扮（头像框）
     */
    const val TYPE_DECORATION = 11

    /**
     * 会话
     */
    const val TYPE_CONVERSATION = 12

    /**
     * 陪玩
     */
    const val TYPE_GAMEBUDDY = 13

    /**
     * 陪玩订单
     */
    const val TYPE_ORDER = 14

    /**
     * 支付
     */
    const val TYPE_PAY = 15

    /**
     * 心跳上报
     */
    const val TYPE_BEAT = 16


    /**
     * 本地保存服务器环境类型的键
     */
    const val KEY_SERVER_TYPE = "server_type"
}
