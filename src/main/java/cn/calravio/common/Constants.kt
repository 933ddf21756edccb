/*
 * Holds the fixed keys, codes and defaults that the app uses for intent extras, key-value storage
 * and the app-update download flow. Most entries are compile-time constants, so one key text is
 * shared by every account on the device. A second group are get-only properties that pass a base
 * text through userKey on each read, so values stored under them stay separate per logged-in user.
 * Because those getters call UserUtils.getUserInfo() every time, their result follows the current
 * login, and they cannot appear where Kotlin requires a const, such as annotation arguments.
 */
package cn.calravio.common

import cn.calravio.common.utils.UserUtils

object Constants {
    const val PARAMS_PAGE_SHENMIREN = "params_page_shenmiren"
    const val PARAMS_PAGE_SOURCE="params_page_source"
    /**
     * The value begins with a space, and that space is part of the key. Code that reads or writes
     * this entry must go through the constant, because retyping the text without the space would
     * address a different entry.
     */
    const val PARAMS_HOMEADLD=" homeAdld"
    const val PARAMS_SHOW_ESTABLISHRELATIONSHIPDIALOG =" EstablishRelationshipDialog"
    const val PARAMS_SHOW_SELECTIONRELATIONREWARDDIALOG =" SelectionRelationRewardDialog"
    const val PARASM_IS_SHOW_MY_PACKAGE="parasm_is_show_my_package"
    const val PARASM_DIAMONDS="parasm_diamondS"
    const val PARAMS_ACCOUNT_STATEMENT_TYPE="params_account_statement_type"
    const val PARAMS_PROFILEANIMATION=" profileAnimation"
    const val PARAMS_QINYOUCATEGORYL=" qinYouCategoryL"
    const val PARAMS_UID="params_uid"
    const val PARAMS_KEY_ICON_STYLE="mmkv_app_icon_style"

    const val PARAMS_PRIVACY_VERSION = "privacy_version"
    // 按当前用户uid区分的存储key，未登录时直接使用base
    private fun userKey(base: String): String {
        // The uid is read fresh on each call rather than cached, so a login switch takes effect on
        // the next read of any per-user key.
        val uid = UserUtils.getUserInfo().uid
        // Example: base "params_room_enter_effect" with uid "123" gives
        // "params_room_enter_effect_123". An empty uid returns the base unchanged, so values
        // written while logged out sit under the bare base key and are not seen by any logged-in
        // user.
        return if (uid.isEmpty()) base else "${base}_$uid"
    }
    /**语音技能来源*/
    const val PARAMS_SKILL_SOURCE="params_skill_source"
    /**语音技能类型*/
    const val PARAMS_SKILL_TYPE="params_skill_type"
    /**语音技能内容*/
    const val PARAMS_SKILL_CONTENT="params_skill_content"
    /**语音技能封面图*/
    const val PARAMS_SKILL_IMAGE="params_skill_image"
    /**语音技能ID*/
    const val PARAMS_SKILL_ID="params_skill_id"


    /**
     * The stored text is params_skill_title, not params_skill_name. Both sides of an exchange must
     * use the constant, not a text guessed from its name.
     */
    const val PARAMS_SKILL_NAME="params_skill_title"
    const val PARAMS_SKILL_INFO="params_skill_info"
    /**
     * As with the name key above, the key text is params_skill_log, not params_skill_logo.
     */
    const val PARAMS_SKILL_LOGO="params_skill_log"
    const val PARAMS_SKILL_VOICE_DURATION = "params_skill_voice_duration" // 语音显示时长
    const val PARAMS_SKILL_VOICE_URL = "params_skill_voice_url"

    /**用户id */
    const val PARAMS_ROOM_FOLLOW_UID = "params_room_follow_uid"
    const val PARAMS_ROOM_FOLLOW_NAME = "params_room_follow_name"
    const val PARAMS_ROOM_INFO = "params_room_info"

    const val PARAMS_ROOM_ID = "params_room_id"
    const val PARAMS_ROOM_ENTER = "params_room_enter"
    const val PARAMS_ROOM_REENTER = "params_room_reEnter"
    const val PARAMS_ROOM_REENTER_FLOAT = "params_room_reEnter_float_w"
    const val PARAMS_ROOM_ENCOUNT_ROOM = "params_room_encount_room"
    const val PARAMS_ROOM_FLOAT_CBLOCMIC="params_room_float_cbLocMic"
    const val PARAMS_ROOM_FLOAT_ISOLDATMIC="params_room_isOldAtMic"
    const val PARAMS_ROOM_GAME_ROOM = "params_room_game_room"
    const val PARAMS_ROOM_PERSONAL_ROOM = "params_room_personal_room"
    const val PARAMS_ROOM_CLEAR_TASK = "params_room_clear_task"
    const val PARAMS_ROOM_ATUDO_APPLY_UP = "params_room_atudo_apply_up"
    /**
     * This is a getter, not a const, so it yields a different key after the user changes. Copying
     * its value into a long-lived field would keep the key of the user who was current at that
     * moment.
     */
    val PARAMS_ROOM_ENTER_EFFECT: String get() = userKey("params_room_enter_effect")
    val PARAMS_ROOM_GIFT_EFFECT: String get() = userKey("params_room_gift_effect")
    const val PARAMS_ORDER_ID="params_order_id"

    /** 网页url */
    const val PARAMS_WEBVIEW_URL="params_webview_url"
    const val PARAMS_WEBVIEW_TITLE="params_web_title"
    /**网页签署认证协议 */
    const val PARAMS_WEBVIEW_SIGNPROTOCOL="params_webview_signprotocol"
    /**网页签署认证协议场景 */
    const val PARAMS_WEBVIEW_SIGNPROTOCOL_SCENE="params_webview_signprotocol_scene"

    /** 获取密码验证码类型 */
    const val PARAMS_SET_PWD_TYPE="params_set_pwd_type"
    const val PARAMS_LOGIN_UID="params_login_uid"
    const val PARAMS_LOGIN_AUTH_TYPE="params_login_auth_type"

    const val PARAMS_LOGIN_USERINFO_LIST="params_login_userinfo_list"
    const val PARAMS_LOGIN_UCLOD_TOKEN = "params_login_uclod_token"
    // 是否是第一次安装
    const val PARAMS_IS_FIRST_TIMED = "is_first_time"

    const val PARAMS_CHAT_IS_SAYHELLO="params_chat_is_sayhello"


    const val PARAMS_GIFT_TYPE_GUIDE="params_gift_type_guide"

    /**互动消息数据*/
    const val PARAMS_HEADLINES_LIST = "params_headlines_list"

    const val PARAMS_PHONE_CODE="params_phone_code"
    const val PARAMS_GET_PHONE_CODE_TYPE="params_get_phone_code_type"
    const val PARAMS_PHONE="params_phone"
    /**
     * 是否绑定过手机号登录
     */
    const val PARAMS_IS_BIND_PHONE="params_is_bind_phone"
    const val PARAMS_IS_MODIFY_BIND_PHONE="params_is_modify_bind_phone"
    const val PARAMS_LOGIN_PHONE="params_login_phone"

    const val PARAMS_USER_AVATAR_URL="params_user_avatar_url"
    const val PARAMS_ID_CARD="params_id_card"
    const val PARAMS_NICKNAME="params_nickname"
    const val PARAMS_MONEY="params_money"
    /**
     * This and the next key are fixed rather than per-user. A permission rejection time stored
     * under them therefore applies to the device whichever account is logged in.
     */
    const val KEY_USER_REJECT_PHONE_PERMISSION_TIME="reject_phone_permission_time"
    const val KEY_USER_REJECT_STORAGE_PERMISSION_TIME="reject_storage_permission_time"
    /**
     * Per-user key built by userKey. Two accounts on one device keep separate do-not-disturb
     * values, and a logged-out session uses the bare base text.
     */
    val PARAMS_SP_IS_DISTURB: String get() = userKey("params_sp_is_disturb")
    val PARAMS_USER_CARD_INFO: String get() = userKey("params_user_card_info")
    val PARAMS_USER_SIGN_PROTOCOL: String get() = userKey("params_user_sign_protocol")
    /**
     * 订单信息查询
     */
    const val PARAMS_ORDER_RECORD_INO_BEAN="params_order_record_ino_bean"
    /**
     * 首充价格
     */
    const val PARAMS_FIRST_RECHARGE_PRICE="params_first_recharge_price"
    /**
     * 公会邀请
     */
    const val PARAMS_GUILD_ID="params_guild_id"
    const val PARAMS_GUILD_INFO_BEAN="params_guild_info_bean"
    /**
     * 公会职位
     */
    const val PARAMS_GUILD_ROLE="params_guild_role"
    const val PARAMS_P2P_UNREAD_MSG_COUNT="params_p2p_unread_msg_count"

    const val PARAMS_TAB_INDEX="params_tab_index"

    const val PARAMS_CONVERESATION_ID="params_conversation_id"
    const val PARAMS_ORDER_SHOWBUUDY="params_order_showBuudy"
    /**
     * 指导协议
     */
    const val PARAMS_MASTER_CENTER_GUIDE="params_master_center_guide"

    /**
     * 上次购买钥匙弹窗展示时间
     */
    const val PARAMS_SP_BUY_KEY_SHOW_TIME="params_sp_buy_key_show_time"
    /**
     * 是否展示用户协议弹窗
     */
    const val PARAMS_SP_IS_SHOW_USER_AGREEMENT="params_sp_is_show_user_agreement"

    /**
     * Like several keys above, these three values start with a space. That space is part of the
     * stored key.
     */
    const val PARAMS_WEEK_RANK_CONFIG = " params_week_rank_config"
    const val PARAMS_WEEK_RANK_SWITCH = " params_week_rank_switch"
    const val PARAMS_SYSTEM_VIDEO = " params_system_video"

    /**
     * 设置页面消息免打扰开关配置
     */
    val  PARAMS_SP_NEW_MESSAGE_REMIND_VIBRATION_IS_OPEN: String get() = userKey("params_sp_new_message_vibration_is_open")
    /**
     * Both message reminder switches (vibration and voice) are per-user keys. Each account keeps
     * its own settings.
     */
    val  PARAMS_SP_NEW_MESSAGE_REMIND_VOICE_IS_OPEN: String get() = userKey("params_sp_new_message_voice_is_open")

    /** 聊天配置 */
    val PARAMS_CHAT_LOACLL_DAYS: String get() = userKey("params_chat_loacll_days")
    /**
     * The chat days value and its on/off switch are separate per-user keys, so each can be read or
     * cleared without the other.
     */
    val PARAMS_CHAT_LOACLL_DAYS_ONOFF: String get() = userKey("params_chat_loacll_days_onoff")

    /**
     * The key text ends in v2. Values stored under the same text without that suffix are not read
     * through this property.
     */
    val PARAMS_SP_PERSONALIZATION_RECOMMEND: String get() = userKey("params_sp_personalization_recommendv2")

    /**模式  */
    const val PARAMS_ROOM_MODE_SWITCH="params_room_mode_switch"

    /**模式子代 */
    const val PARAMS_ROOM_MODE_SWITCH_GENERATION="params_room_mode_switch_generation"

    const val PARAMS_MASTER_INFO="params_master_info"

    /**
     * 当前连麦人信息
     */
    const val PARAMS_FIND_BUDDY_REQUEST="params_find_buddy_request"

    /**
     * Per-user, so each account keeps its own stored order. The related request key above is a
     * fixed const shared across accounts.
     */
    val PARAMS_FIND_BUDDY_ORDER: String get() = userKey("params_find_buddy_order")
    /**
     * 连麦倒计时
     */
    val PARAMS_FIND_BUDDY_COUNTDOWN_TIME: String get() = userKey("params_find_buddy_countdown_time")

    /**
     * 连麦引导
     */
    val PARAMS_FIND_BUDDY_GUIDE: String get() = userKey("params_find_buddy_guide")

    /**
     * 游戏房间新人进入协议打开
     */
    val PARAMS_GAME_READ_PROTOCOL: String get() = userKey("params_game_read_protocol")
    const val PARAMS_PUSH_NEXTRAS="params_push_nextras"
    /**
     * 进入随缘房
     */
    const val PARAMS_ENTER_RANDM_ORDER_ROOM="params_randm_order_rrom"
    const val PARAMS_ANDROID_ID="params_android_id"
    const val PARAMS_IMAGE_PREVIEW_URL_LIST="params_image_preview_url_list"

    /**
     *   个人聊天页面,聊天室发图架子界面
     */
    const val PARAMS_IMAGE_PREVIEW_URL="params_image_preview_url"

    /*个人聊天页面,聊天室发图架子界面*/
    const val PARAMS_IMAGE_PREVIEW_POSITION="params_image_preview_position"

    const val PARAMS_GIFT_GUAN_MING=" params_gift_guan_ming"

    const val PARAMS_GIFT_GET_OR_TRANSFER_TYPE="params_gift_get_or_transfer_type"
    /*获得的礼物*/
    const val PARAMS_GIFT_GET_OR_TRANSFER_ENTITY="params_gift_get_or_transfer_entity"


    /*获取电子秘钥***/
    const val PARAMS_SP_USER_TOKEN="params_sp_user_token"
    /**
     * The constant name says GETTUI but the stored text says getui. Callers should use the
     * constant, not either spelling.
     */
    const val PARAMS_SP_GETTUI_CID = "params_sp_getui_cid"

    /*获取网易云信的IMToken*/
    const val PARAMS_SP_IM_TOKEN="params_sp_im_token"
    /*获取网易云盾的验证码的Token*/
    const val PARAMS_SP_YIDUN_TOKEN="params_sp_yidun_token"
    /**
     * Fixed key: the stored device id is shared by all accounts, while the guild keys below are
     * per-user.
     */
    const val PARAMS_SP_DEVICE_ID="params_sp_device_id"
    /*公会职务*/
    val PARAMS_SP_GUILD_POSITION: String get() = userKey("params_sp_guild_position")
    /*公会转换房间*/
    val PARAMS_SP_GUILD_SHIFT_ROOM: String get() = userKey("params_sp_guild_shift_room")
    /*语音搜索记录*/
    const val PARAMS_SP_SERACH_SKILL_HISTORY_LIST="params_sp_serach_skill_history_list"
    const val PARAMS_SP_USER_INFO="params_sp_user_info"

    /**
     * Per-user key built on each read through userKey, like the other getters in this object.
     */
    val PARAMS_SP_ROOM_MONI_SWITCH: String get() = userKey("params_sp_room_moni_switch")

    /*开关*/
    val PARAMS_SP_ROOM_PROFILE_SWITCH: String get() = userKey("params_sp_room_profile_switch")
    /*缓存的用户信息*/
    const val PARAMS_SP_CACHE_USER_LIST="params_sp_cache_user_list"
    const val PARAMS_SP_FIRST_RECHARGE_SHOW_TIME="params_sp_first_recharge_show_time"
    const val PARAMS_SP_FIRST_RECHARGE_TODAY_SHOW_NUMBER="params_sp_first_recharge_today_show_number"
    const val PARAMS_GIFT_TAG_LIST="params_gift_tag_list"
    /**
     * Per-user key, so a ban value stored for one uid is not returned for another.
     */
    val PARAMS_USER_ISBAN: String get() = userKey("params_user_isban")

    const val PARAMS_SP_TEENAGER_DIALOG_SHOW_TIME="params_sp_teenager_dialog_show_time"

    /**
     * Per-user key. Whether the withdraw agreement dialog has been shown is tracked separately for
     * each account.
     */
    val PARAMS_SP_IS_SHOW_WITHDRAW_AGREEMENT_DIALOG: String get() = userKey("params_sp_is_show_withdraw_agreement_dialog")
    // 签到弹框展示时间
    const val PARAMS_SP_SIGN_IN_SHOW_TIME="params_sp_sign_in_show_time"

    // 青少年模式密码
    val PARAMS_SP_TEENAGER_MODEL_PWD: String get() = userKey("params_sp_teenager_model_pwd")
    // 青少年模式是否开启
    val PARAMS_SP_IS_OPEN_TEENAGER_MODEL: String get() = userKey("params_sp_is_open_teenager_model")
    /**
     * A fixed key that is distinct from the per-user PARAMS_SP_IS_OPEN_TEENAGER_MODEL above.
     * Writing one does not update the other.
     */
    const val PARAMS_TEENAGER_MODEL_IS_OPEN="params_teenager_model_pwd_is_open"

    const val PARAMS_UPDATE_VERSION_INFO="params_update_version_info"

    /**
     * Key for the stored update configuration. The entries that follow are constants for the
     * update download, its notification and its permission request.
     */
    const val KEY_UPDATE_CONFIG = "app_update_config"

    /**
     * The flag to stop download service.
     */
   const val KEY_STOP_DOWNLOAD_SERVICE = "stop_download_service"
    /**
     * The flag which re-download tag.
     */
    const val  KEY_RE_DOWNLOAD = "app_update_re_download"

    /**
     * The apk download directory.
     */
    const val  DEFAULT_DIR = "apk"

/**
 *  下载通知频道id.
 */
    const val  DEFAULT_NOTIFICATION_CHANNEL_ID = "0x66"

    /**
     * 下载通知频道name.
     */
    const val   DEFAULT_NOTIFICATION_CHANNEL_NAME = "AppUpdater"






    /**
     * The update notification id.
     */
    const val  DEFAULT_NOTIFICATION_ID = 102
    /**
     * Has the same text as the download notification channel name, but it is a separate constant.
     * Changing one leaves the other as it is.
     */
    const val  TAG = "AppUpdater"

    /**
     * The permission request code.
     */
    const val  RE_CODE_STORAGE_PERMISSION = 102

    /**
     * The constant undefined.
     */
    const val  NONE = -1


    /**
     * The usual used default FileProvider's authorities in AppUpdater.
     */
    const val  DEFAULT_FILE_PROVIDER = ".fileProvider"

    /**
     * 接收消息通知模式. */
    const val RECEIVE_MESSAGE_NOTIFICATION = "receive_message_notification"
    /**
     * Points to a remote SVGA animation file, so showing it depends on network access.
     */
    const val GIFT_WALL_BANNER = "https://cdn.voiceapp.example/gift_wall_banner.svga"

    /**
     * Points to a remote PNG image used as the default icon for the gift wall banner.
     */
    const val GIFT_WALL_BANNER_DEFULTICON = "https://h5.voiceapp.example/img/gift_20250325170255.png"

    /**
     * Per-user key, kept apart from the per-user room profile switch key above.
     */
    val PARAMS_SP_ROOM_PROFILE: String get() = userKey("params_sp_room_profile")

    /**
     * Unlike most keys here, the stored text is the uppercase constant name itself.
     */
    const val PARAMS_BACKENDR_CONFIG="PARAMS_BACKENDR_CONFIG"

    const val ALI_PHONE_LOGIN_CUSTOM_XML = 5  // 阿里云号码认证使用

    /** 首次安装 */
    const val PARAMS_FIRST_INSTALLATION = "PARAMS_FIRST_INSTALLATION"


    /**
     * Fixed key, so the pinned-chat data stored under it is shared across accounts on the device.
     */
    const val PARAMS_CONVERSION_PINNED = "params_conversion_pinned" //需要置顶的聊天

    /**注册的时候是否打招呼 */
    const val PARAMS_SAY_HELLO_is_USED = "params_sayhello_is_used"

    /**注册的时候打招呼 的icon*/
    const val PARAMS_SAY_HELLO_IMAGE_URL = "params_sayhello_image_url"

    /**注册的时候打招呼 的文本*/
    const val PARAMS_SAY_HELLO_TEXT = "params_sayhello_text"

    /**
     * Per-user key, so each account keeps its own stored value for this room setting.
     */
    val PARAMS_SP_ROOM_AIAEC_ENABLED: String get() = userKey("params_sp_room_aiaec_enabled")


    /**
     * Per-user key for the stored list of greeting message ids. Each account's list is kept under
     * its own uid suffix.
     */
    val KEY_HELLO_MESSAGE_ID_LIST: String get() = userKey("key_hello_message_id_list")//用于存储打招呼的消息id
}
