/*
 * Holds compile-time string constants that name screens, dialogs and processors by route path.
 * Each path is a slash-separated string whose first segment groups its entries: /app, /login,
 * /module_chat, /other, /usercenter, /module_usercenter, /module_chatroom or /common. The object
 * has no state or methods, so callers only read the values. Being const val, each value is inlined
 * into the referring code at compile time, so changing a path needs every user to be rebuilt. The
 * value, not the constant name, is the identity of a route, and two constants with the same string
 * would name the same route.
 */
package cn.calravio.common

/**
 * 路由路径常量
 */
object ArouterManager {

    //--------------------------------------App模块-----------------------------------------------
    /**------------------------------首页体系*/
    /**
     * 主页
     */
    const val MODULE_APP_MAIN_ACTIVITY = "/app/main_activity"
    /**
     * 欢迎页
     */
    const val MODULE_APP_SPLASH_ACTIVITY = "/app/splash_activity"


    /**
     * 游戏分类子页面
     */
    const val MODULE_APP_GAME_CATEGORY_SUB_ACTIVITY = "/app/game_category_sub_activity"

    /**------------------------------消息体系*/
    /**
     * 娱乐头条
     */
    const val MODULE_APP_HEAD_LINES_ACTIVITY = "/app/entertainment_headlines_activity"
    /**
     * Sits beside the headlines route in the message section and has no doc comment of its own.
     * Its value follows the lower_snake /app/<name>_activity pattern used by most /app entries,
     * and it must be passed around exactly as written.
     */
    const val MODULE_APP_ENTERTAINMENT_SERACH_ACTIVITY = "/app/entertainment_serach_activity"

    /**-----------装修相关*/
    /**
     * 开启个人房间
     */
    const val MODULE_APP_OPENPERSONALROOM_ACTIVITY = "/app/open_personal_room_activity"

    /**-----------其他页面*/
    /**
     * 娱乐体系通用webview
     */
    const val MODULE_APP_OTHER_PROTOCOL_ACTIVITY = "/app/other_protocol_activity"
    /**
     * 休闲游戏界面
     */
    const val MODULE_APP_CASUAL_GAME_ACTIVITY = "/app/CasualGameActivity"
    /**
     * Unlike the other /app routes, this path has three segments: app, then servicecenter, then
     * the CamelCase screen name. The group is still taken from the first segment only, so it
     * shares the /app group with the other app screens.
     */
    const val MODULE_APP_CUSTOM_SERVICER_CENTER_ACTIVITY = "/app/servicecenter/CustomerServiceCenterActivity"

    /**
     * 平台规则
     */
    const val MODULE_APP_PLATFORM_RULES_ACTIVITY = "/app/platform_rules_activity"
    /**
     * 用户偏好
     */
    const val MODULE_APP_USER_UTILES_ACTIVITY = "/app/user_utiles_activity"
    /**
     * 关于我们
     */
    const val MODULE_APP_ABOUT_US_ACITIVYT = "/app/AboutUsActivity"

    /**
     * 技能(动态)搜索界面
     */
    const val MODULE_APP_SKILL_SERACH_ACTIVITY = "/app/SkillSearchActivity"
    /**
     * Uses a CamelCase last segment like the skill search route just above it, rather than the
     * lower_snake form of the earlier /app entries. Both styles coexist in this object, so the
     * exact case of each value matters when it is compared.
     */
    const val MODULE_APP_PUBLISH_DYNAMIC_ACTIVITY = "/app/PublishDynamicActivity"



    /**
     * 选搭子Activity
     */
    const val MODULE_APP_SELECT_BUDDY_ACTIVITY = "/app/SelectBuddyActivtiy"

    /**
     * 开黑加速
     */
    const val MODULE_APP_AKEY_FIND_BUDDY_ACTIVITY = "/app/AKeyFindBuddyActivity"

    /**--------------------------------登录体系*/
    /**
     * 登录页
     */
    const val MODULE_LOGIN_LOGIN_ACTIVITY = "/login/login_activity"
    /**
     * 手机号验证码登录页
     */
    const val MODULE_LOGIN_LOGIN_BY_PHONE_VERIFICATION_CODE_ACTIVITY = "/login/login_by_phone_verification_code_activity"
    /**
     * 手机号密码登录页
     */
    const val MODULE_LOGIN_LOGIN_BY_PHONE_PWD_ACTIVITY = "/login/login_by_phone_pwd_activity"
    /**
     * 手机号密码重置登录页
     */
    const val MODULE_LOGIN_LOGIN_BY_PHONE_PWD_WITH_RESET_ACTIVITY = "/login/login_by_phone_pwd_with_reset_activity"
    /**
     * 账号登录
     */
    const val MODULE_LOGIN_LOGIN_BY_ACCOUNT_ACTIVITY = "/login/login_by_account_activity"
    /**
     * 手机号登录
     */
    const val MODULE_LOGIN_LOGIN_BY_PHONE_ACTIVITY = "/login/login_by_phone_activity"

    /**
     * Differs from its login siblings because neither the name nor the path ends in _activity. The
     * value is /login/login_by_select_account exactly, so code that builds the path by adding an
     * _activity suffix would not match it.
     */
    const val MODULE_LOGIN_LOGIN_BY_SELECT_ACCOUNT = "/login/login_by_select_account"
    /**
     * 设计用户头像，昵称，个性标签、QQ的授权登录界面
     */
    const val MODULE_LOGIN_PERFECT_INFO_ACTIVITY = "/login/perfect_info_activity"

    /**--------------------------------聊天体系*/
    /**
     * 聊天页
     */
    const val MODULE_CHAT_CHAT_ACTIVITY = "/module_chat/chat_activity"
    /**
     * 打招呼预览页 flutter页
     */
    const val MODULE_CHAT_SAY_PREVIEW_HELLO_ACTIVITY = "/module_chat/say_hello_activity"

    /**
     * First of three friend routes in the /module_chat group that use nested segments (friend/...)
     * rather than a single <name>_activity segment.
     */
    const val MODULE_CHAT_FRIEND_REQUEST_ACTIVITY = "/module_chat/friend/requests"
    /**
     * This path is the one above with an extra /sent segment. The two are still distinct strings
     * and therefore distinct routes. A prefix match on the shorter path would also catch this one,
     * while exact matching keeps them apart.
     */
    const val MODULE_CHAT_MY_FRIEND_REQUEST_ACTIVITY = "/module_chat/friend/requests/sent"
    /**
     * Shares the /module_chat/friend prefix with the two request routes above and ends in add
     * instead.
     */
    const val MODULE_CHAT_ADD_FRIEND_ACTIVITY = "/module_chat/friend/add"
    //--------------------------------聊天体系---派发点（for分包，仅在chat模块中有用）
    /**
     * 用户功能
     */
    const val OTHER_PROCESSOR_USER_MORE_OPERATION = "/other/processor_user_more_operation"
    /**
     * 好友功能（语音电话）
     */
    const val OTHER_PROCESSOR_FRIEND_FEATURE = "/module_chat/processor/friend_feature"


    /**--------------------------------用户中心体系*/
    /**
     * 用户界面
     */
    const val MODULE_USERCENTER_USER_PAGE_ACTIVITY = "/usercenter/userpage_activity"
    /**
     * 我的动态记录
     */
    const val MODULE_USERCENTER_USER_CIRCLE_RECORD_ACTIVITY = "/usercenter/circle_record_activity"

    /**
     * 个人技能主页
     */
    const val MODULE_USERCENTER_PERSOANL_HOMEPAGE_ACTIVITY = "/usercenter/personal_homepage_activity"
    /**
     * 我的订单主页
     */
    const val MODULE_USERCENTER_ORDER_DETAILS_ACTIVITY = "/usercenter/order/details"

    /**
     * 订单详情
     */
    const val MODULE_ORDER_DETAILS_ACTIVITY = "/usercenter/order/order_details"

    /**
     * 我的订单浮窗
     */
    const val MODULE_ORDER_SKILLORDERDIALOGFRAGMENT = "/usercenter/order/dialog"
    /**
     * 技能评价详情界面
     */
    const val MODULE_USERCENTER_SKILL_APPRAISE_DETAILS_ACTIVITY = "/module_usercenter/skill/appraise_details_activity"

    /**
     * 主播中心（点按合一管理）
     */
    const val MODULE_USERCENTER_MASTER_CENTER_ACTIVITY = "/module_usercenter/skill/master_center_activity"


    /**
     * 陪玩技能管理界面
     */
    const val MODULE_USERCENTER_SKILL_MANAGE_ACTIVITY = "/module_usercenter/skill/skill_manage_activity"
    /**
     * 陪玩个性化推荐
     */
    const val MODULE_USERCENTER_PERSONALIZATION_RECOMMEND_ACTIVITY = "/usercenter/skill_personalization_recommend_activity"
    /**
     * 订单记录
     */
    const val MODULE_USERCENTER_ORDER_RECORD_ACTIVITY = "/usercenter/order/record"
    /**
     * 我的购买师傅订单列表
     */
    const val MODULE_USERCENTER_BUY_GAME_ORDER_DETAILS_ACTIVITY = "/usercenter/order/buy_gameorder_details"
    /**
     * 我的优惠卷
     */
    const val MODULE_USERCENTER_MY_COUPON_ACTIVITY = "/usercenter/my_coupon"
    /**
     * 派单订单列表
     */
    const val MODULE_USERCENTER_DISTRUBUTION_ORDER_LIST = "/usercenter/DistrubutionOrdersListActivity"
    /**
     * 用户打招呼调整界面
     */
    const val MODULE_USERCENTER_SKILL_SAY_HELLO_EDIT_ACTIVITY = "/module_usercenter/skill/say_hello_edit_activity"
    /**
     * 用户打招呼添加界面
     */
    const val MODULE_USERCENTER_SKILL_SAY_HELLO_ADD_ACTIVITY = "/module_usercenter/skill/say_hello_add_activity"
    /**
     * 用户打招呼自定义文字界面
     */
    const val MODULE_USERCENTER_SKILL_SAY_HELLO_TEXT_ACTIVITY = "/module_usercenter/skill/say_hello_text_activity"

    /**
     * 专业技能编辑界面
     */
    const val MODULE_USERCENTER_SKILL_EDIT_HOMEPAGE_ACTIVITY = "/module_usercenter/skill/edit_homepage_activity"
    /**
     * 编辑页面
     */
    const val MODULE_USERCENTER_SKILL_EDIT_DETAILS_ACTIVITY = "/module_usercenter/skill/edit_details_activity"

    /**
     * 专业技能编辑--内容界面
     */
    const val MODULE_USERCENTER_SKILL_EDIT_CONTENT_ACTIVITY = "/module_usercenter/skill/edit_content_actiivty"

    /**
     * 专业技能编辑--语音界面
     */
    const val MODULE_USERCENTER_SKILL_EDIT_VOICE_ACTIVITY = "/module_usercenter/skill/edit_voice_actiivty"

    /**
     * 专业技能编辑--图片界面
     */
    const val MODULE_USERCENTER_SKILL_EDIT_IAMGE_ACTIVITY = "/module_usercenter/skill/edit_image_actiivty"

    /**
     * 底部选择优惠卷
     */
    const val MODULE_USERCENTER_ORDER_SELECT_COUPON_ACTIVITY = "/usercenter/order/select_conpon_activity"
    /**
     * 账号和安全
     */
    const val MODULE_USERCNETER_ACCOUNT_AND_SECURITY_ACTIVITY = "/usercenter/account_and_security_activity"



    /**
     * 新需求设置界面
     */
    const val MODULE_USERCNETER_ACCOUNT_AND_SECURITYSHOW_ACTIVITY =
            "/usercenter/account_and_securityshow_activity"

    /**
     * 新需求账号切换界面
     */
    const val MODULE_USERCENTER_ACCOUNT_MANAGE_ACTIVITY = "/usercenter/account_manage"


    /**
     * 设置界面
     */
    const val MODULE_USERCENTER_USER_SETTING_ACTIVITY = "/usercenter/usersetting_activity"
    /**
     * 用户装扮
     */
    const val MODULE_USERCENTER_USER_DECORATION_ACTIVITY = "/usercenter/user_decoration"

    /**
     * 好友推荐界面
     */
    const val MODULE_USERCENTER_NEW_FRIEND_RECOMMOND_ACTIVITY = "/usercenter/new_friend_recommond_activity"
    /**
     * 首页聊天更改房间类型
     */
    const val MODULE_USERCENTER_CHANGE_ROOM_TYPE = "/usercenter/change_room_type_activity"

    /**
     * 人脸识别界面
     */
    const val MODULE_USERCENTER_FACE_RECOGNITION_ACTIVITY = "/usercenter/face_recognition_activity"

    /**
     * 身份认证界面
     */
    const val MODULE_USERCENTER_IDENTITY_AUTHENTICATION_ACTIVITY = "/usercenter/identity_authentication_activity"

    /**
     * 私信未读提示
     */
    const val MODULE_USERCNETER_NEW_MESSAGE_REMIND_ACTIVITY = "/usercenter/new_message_remind"

    /**
     * 个人主页编辑
     */
    const val MODULE_USERCENTER_USER_INFO_EDIT_ACTIVITY = "/usercenter/user_info_edit_activity"

    /**
     * 查找公会验证条件界面
     */
    const val MODULE_USERCENTER_GUILD_SETTING_JOIN_CONDITION = "/usercenter/guild_setting_join_condition"
    /**
     * 公会信息设置界面
     */
    const val MODULE_USERCENTER_SET_GUILD_INFO_ACTIVITY = "/usercenter/set_guild_info"

    /**
     * 个人主页编辑--图片选择
     */
    const val MODULE_USERCENTER_EDIT_COMMON_INFO_ACTIVITY = "/usercenter/edit_common_info_activity"
    /**
     * 个人主页编辑--昵称编辑
     */
    const val MODULE_USERCENTER_EDIT_COMMON_TEXT_ACTIVITY = "/usercenter/edit_common_text_activity"
    /**
     * Third of the edit_common_* user center routes, after the image (info) and nickname (text)
     * entries. It has no doc comment, but it follows the same
     * /usercenter/edit_common_<kind>_activity pattern.
     */
    const val MODULE_USERCENTER_EDIT_COMMON_MARK_ACTIVITY = "/usercenter/edit_common_mark_activity"


    /**--------------------通讯录权限*/
    /**
     * 通讯录权限--上传通讯录权限
     */
    const val MODULE_USERCNETER_FRIEND_PERMISSION_ACTIIVTY="/usercenter/friend_permission_activity"

    /**
     * 送礼物界面
     */
    const val MODULE_USERCNETER_GIFT_SEND_ACTIVITY="/usercenter/gift_send_activity"
    /**
     * Declared between the gift send and gift send detail routes but named for recharge. Like them
     * it lives in the /usercenter group with a lower_snake last segment.
     */
    const val MODULE_USERCENTER_USER_RECHARGE_ACTIVITY="/usercenter/user_recharge_activity"


    /**
     * 礼物相关
     * 送礼物细节界面
     */
    const val MODULE_USERCNETER_GIFT_SEND_DETAIL_ACTIVITY="/usercenter/gift_send_detail_activity"

    /**
     * One of the few /usercenter values with a CamelCase last segment, GiftManageActivity. The
     * surrounding gift routes use lower_snake, so the case must be copied exactly.
     */
    const val MODULE_USERCENTER_GIFT_MANAGE_ACTIVITY="/usercenter/GiftManageActivity"
    /**
     * 收礼物界面
     */
    const val MODULE_USERCENTER_RECEIVER_GIFT_ACTIVITY="/usercenter/receiver_list"
    /**
     * 收礼物界面
     * "收礼"记录 || “转送”
     */
    const val MODULE_USERCNETER_GIFT_GETORTRANSFER_LIST_ACTIVITY="/usercenter/gift_get_or_transfer_list_activity"

    /**
     * Uses the /module_usercenter group like the other skill routes, not /usercenter. Because the
     * first segment is a different string, these two groups are separate even though both hold
     * user center screens.
     */
    const val MODULE_USERCENTER_SKILL_SETTING = "/module_usercenter/skill/setting_activity"

    /**
     * Bank selection route in the /usercenter group. It sits next to the bind bank info route
     * below, and the two are separate paths.
     */
    const val MODULE_USERCENTER_SELECT_BANK_ACTIVITY = "/usercenter/select_bank_activity"

    /**
     * Route for entering bound bank details. Its value shares only the /usercenter/ prefix with
     * the selection route above.
     */
    const val MODULE_USERCENTER_BIND_BANK_INFO_ACTIVITY = "/usercenter/bind_bank_info_activity"


    /**
     * Route for the diamond account statement screen in the /usercenter group. It has no doc
     * comment, and its path is the lower_snake form of the constant name.
     */
    const val MODULE_USERCENTER_DIAMOND_ACCOUNT_STATEMENT_ACTIVITY = "/usercenter/diamond_account_statement_activity"

    /**
     * 绑定手机号
     */
    const val MODULE_USERCENTER_BIND_PHONE_ACTIVITY = "/usercenter/bind_phone_activity"

    /**
     * Pairs with the bind phone route above. Its value is that path with _result inserted before
     * _activity, so the two differ only in that segment.
     */
    const val MODULE_USERCENTER_BIND_PHONE_RESULT_ACTIVITY = "/usercenter/bind_phone_result_activity"

    /**
     * 我的背包
     */
    const val MODULE_USERCENTER_MY_BACKPACK_ACTIVITY = "/usercenter/my_backpack_activity"
    /**
     * 个人隐私信息权限申请
     */
    const val MODULE_USERCENTER_PERSONAL_INFORMATION_PERMISSION_ACTIVITY = "/usercenter/personal_information_permission_activity"




    /**
     * 隐私设置
     */
    const val MODULE_USERCNETER_SET_YIN_SI_ACTIVITY = "/usercenter/set_yin_si"
    /**
     * 房间列表
     */
    const val MODULE_USERCENTER_ROOM_LIST_ACTIVITY = "/usercenter/room_list_activity"
    /**
     * 房间成员列表
     */
    const val MODULE_USERCENTER_ROOM_MEMBER_LIST_ACTIVITY = "/usercenter/room_member_list_actiivty"
    /**
     * 创建和更新房间
     */
    const val MODULE_USERCENTER_ROOM_CREATE_ACTIVITY = "/usercenter/room_create_activity"

    /**
     * 系统权限管理
     */
    const val MODULE_USERCENTER_SYSTEM_PERMISSION_MANAGE_ACTIVITY = "/usercenter/system_permision_manage_actiivty"


    //--------------------------------直播聊天体系

    /**
     * 直播聊天室
     */
    const val MODULE_CHATROOM_CHATROOM_REAL_ACTIVITY = "/module_chatroom/chatroom_real_actiivty"
    /**
     * 直播聊天室
     */
    const val MODULE_CHATROOM_CHATROOM_ACTIVITY = "/module_chatroom/chatroom_actiivty"
    /**
     * 游戏房
     */
    const val MODULE_CHATROOM_GAME_ROOM_ACTIVITY = "/module_chatroom/GameRoomActivity"
    /**
     * 语音房
     */
    const val MODULE_CHATROOM_VOICEACTIVITY = "/module_chatroom/voiceActivity"

    /**
     * 拍卖房
     */
    const val MODULE_CHATROOM_AUCTION_ROOM_ACTIVITY = "/module_chatroom/AuctionRoomActivity"
    /**
     * 互动/测试订单列表
     */
    const val MODULE_CHATROOM_DISTRIBUTION_ORDERS_ACTIVITY = "/module_chatroom/distribution_orders_activity"
    /**
     * Side by side with the route above, this path differs only by the _v2 suffix. Both stay valid
     * as separate routes, and choosing one constant or the other picks which target is opened.
     */
    const val MODULE_CHATROOM_DISTRIBUTION_ORDERS_ACTIVITY_V2 = "/module_chatroom/distribution_orders_activity_v2"

    /**--------------------------------常用webview体系*/
    /**
     * 平台公告/主播协议 （娱乐小调用）
     */
    const val MODULE_COMMON_AGREEMENT_WEBVIEW_ACTIIVTY = "/common/common_agreement_webview_activity"
    /**
     * 举报完成界面
     */
    const val MODULE_COMMON_REPORT_ACTIIVTY = "/common/common_report_activity"

    /**
     * 未读通知栏
     */
    const val MODULE_USERCNETER_SYSTEM_MESSAGE_ACTIVITY = "/usercenter/system_message_activity"

    /**
     * 官方公告
     */
    const val MODULE_USERCENTER_OFFICIAL_ANNOUNCEMENT_ACTIVITY = "/usercenter/official_announcement_activity"

    /**
     * 黑名单列表
     */
    const val MODULE_USERCNETER_USER_BLOCK_LIST_ACTIVITY = "/usercenter/user_block_list_activity"

    /**
     * 未成年界面
     */
    const val MODULE_USERCENTER_TEENAGER_MODEL_ACTIVITY = "/usercenter/teenager_model_activity"
    /**
     * 未成年密码界面
     */
    const val MODULE_USERCENTER_TEENAGER_MODEL_INPUT_PASSWORD_ACTIVITY = "/usercenter/teenager_model_input_password_activity"
    /**
     * 未成年密码二次确认界面
     */
    const val MODULE_USERCENTER_TEENAGER_MODEL_INPUT_PASSWORD_AGAIN_ACTIVITY = "/usercenter/teenager_model_input_password_agin_activity"
    /**
     * 账号删除 ：验证验证码界面
     */
    const val MODULE_USERCENTER_DEL_ACCOUNT_SEND_CODE_ACTIVITY="/usercenter/del_account_send_code_activity"


    /**
     * 通用webview界面
     */
    const val MODULE_COMMON_WEBVIEW_ACTIIVTY= "/common/common_webview_activity"
    /**
     * Sibling of the common webview route above in the /common group. The two values differ by the
     * native_ segment, so they name separate routes.
     */
    const val MODULE_COMMON_NATIVE_WEBVIEW_ACTIIVTY= "/common/common_native_webview_activity"
    /**
     * 用于一些图片预览
     */
    const val MODULE_COMMON_IMAGE_PREVIEW_ACTIVITY= "/common/common_image_preview_activity"

    /**
     * The constant name ends in 2 but its value carries no digit. Callers must use the name as it
     * stands, and the route is known by the path string
     * /usercenter/real_name_ali_authentication_activity.
     */
    const val MODULE_USERCENTER_REAL_NAME_AUTHENTICATION_ACTIVITY2 = "/usercenter/real_name_ali_authentication_activity"


    /**
     * First of three trade union routes in the /usercenter group. All three share the
     * /usercenter/trade_union_ prefix and end without an _activity suffix.
     */
    const val MODULE_USERCENTER_TRADE_UNION_HALL = "/usercenter/trade_union_hall"
    /**
     * Trade union details route. Its value differs from the hall route above only in the last word
     * after trade_union_.
     */
    const val MODULE_USERCENTER_TRADE_UNION_DETAILS = "/usercenter/trade_union_details"
    /**
     * The constant name and its value do not spell that word the same way, and the value reads
     * trade_union_update_info. When searching for where this route is handled, search by the value
     * rather than by the name.
     */
    const val MODULE_USERCENTER_TRADE_UNION_UODATE_INFO = "/usercenter/trade_union_update_info"

    /**
     * 账户注销模块
     */
    const val MODULE_USERCNETER_DEL_ACCOUNT_EXPLAIN_ACTIVITY = "/usercenter/module_usercneter_del_account_explain_activity"
}
