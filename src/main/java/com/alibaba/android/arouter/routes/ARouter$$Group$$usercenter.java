/*
 * Registers the routes of the "usercenter" group with ARouter: loadInto receives the router's
 * route table and puts one RouteMeta per path. Each entry points at an Activity class to start or,
 * in one case, a provider class to instantiate. The router loads a group the first time a path
 * whose group segment is "usercenter" is requested, so nothing here runs at startup. Each
 * RouteMeta carries the route type, target class, path, group name, an optional map of expected
 * extras with type codes, a priority of -1 and an extra value of Integer.MIN_VALUE. Callers then
 * find a route only by the exact key string used below.
 */
package com.alibaba.android.arouter.routes;

import cn.calravio.usercenter.activity.AccountAndSecurityActivity;
import cn.calravio.usercenter.activity.AccountAndSecurityShowActivity;
import cn.calravio.usercenter.activity.AccountManageActivity;
import cn.calravio.usercenter.activity.BindBankInfoActivity;
import cn.calravio.usercenter.activity.BindPhoneActivity;
import cn.calravio.usercenter.activity.BindPhoneResultActivity;
import cn.calravio.usercenter.activity.BuyGameOrderDetailsActivity;
import cn.calravio.usercenter.activity.ChangeRoomTypeActivity;
import cn.calravio.usercenter.activity.DelAccountExplainActivity;
import cn.calravio.usercenter.activity.DelAccountSendCodeActivity;
import cn.calravio.usercenter.activity.DiamondAccountStatementActivity;
import cn.calravio.usercenter.activity.DistrubutionOrdersListActivity;
import cn.calravio.usercenter.activity.EditCommonInfoActivity;
import cn.calravio.usercenter.activity.EditCommonTextActivity;
import cn.calravio.usercenter.activity.EditUserMarkActivity;
import cn.calravio.usercenter.activity.FaceRecognitionActivity;
import cn.calravio.usercenter.activity.FriendPermissionActivity;
import cn.calravio.usercenter.activity.GiftDetailActivity;
import cn.calravio.usercenter.activity.GiftGetOrTransferListActivity;
import cn.calravio.usercenter.activity.GiftManageActivity;
import cn.calravio.usercenter.activity.GiftSendActivity;
import cn.calravio.usercenter.activity.GuildDetailsActivity;
import cn.calravio.usercenter.activity.GuildEditInfoActivity;
import cn.calravio.usercenter.activity.GuildMemberListActivity;
import cn.calravio.usercenter.activity.GuildSettingJoinConditionActivity;
import cn.calravio.usercenter.activity.IdentityAuthenticationActivity;
import cn.calravio.usercenter.activity.MyCouponActivity;
import cn.calravio.usercenter.activity.NewFriendRecommondActivity;
import cn.calravio.usercenter.activity.NewMessageRemindActivity;
import cn.calravio.usercenter.activity.OfficialAnnouncementActivity;
import cn.calravio.usercenter.activity.OrderDetailsActivity;
import cn.calravio.usercenter.activity.OrderRecordActivity;
import cn.calravio.usercenter.activity.PersonalHomepageActivity;
import cn.calravio.usercenter.activity.PersonalInformationPermissionActivity;
import cn.calravio.usercenter.activity.PersonalizationRecommendActivity;
import cn.calravio.usercenter.activity.RealNameAuthenticationActivity2;
import cn.calravio.usercenter.activity.ReceiverGiftListActivity;
import cn.calravio.usercenter.activity.RoomCreateActivity;
import cn.calravio.usercenter.activity.RoomListActiivty;
import cn.calravio.usercenter.activity.SelectBankActivity;
import cn.calravio.usercenter.activity.SelectCouponActivity;
import cn.calravio.usercenter.activity.SetYinSiActivity;
import cn.calravio.usercenter.activity.SystemMessageActivity;
import cn.calravio.usercenter.activity.SystemPermissionManageActivity;
import cn.calravio.usercenter.activity.TeenagerModelActivity;
import cn.calravio.usercenter.activity.TeenagerModelPassWordActivity;
import cn.calravio.usercenter.activity.TeenagerModelPassWordAgainActivity;
import cn.calravio.usercenter.activity.TradeUnionHallActivity;
import cn.calravio.usercenter.activity.TradeUnionUpdateInfoActivity;
import cn.calravio.usercenter.activity.UserBlockListActivity;
import cn.calravio.usercenter.activity.UserCircleRecordActivity;
import cn.calravio.usercenter.activity.UserDecorationActivity;
import cn.calravio.usercenter.activity.UserInfoEditActivity;
import cn.calravio.usercenter.activity.UserMyBackpackActivity;
import cn.calravio.usercenter.activity.UserPageActivity;
import cn.calravio.usercenter.activity.UserRechargeActivity;
import cn.calravio.usercenter.activity.UserSettingActivity;
import cn.calravio.usercenter.dialog.UserCenterDialogProvider;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields. Each call to loadInto re-puts the same 58 entries, so loading the group again
 * only overwrites them with equal values.
 */
public class ARouter$$Group$$usercenter implements IRouteGroup {
  /**
   * Writes into the caller's map rather than returning one. The map must be non-null and writable,
   * because put replaces any existing value for the same key, so a path registered twice keeps
   * only its last entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key and the path stored in the RouteMeta differ in case. Lookups must use the
    // mixed-case key "/usercenter/DistrubutionOrdersListActivity", while the RouteMeta records the
    // lower-cased form. The null fifth argument means this Activity declares no typed extras, as
    // in every other entry that passes null.
    atlas.put("/usercenter/DistrubutionOrdersListActivity", RouteMeta.build(RouteType.ACTIVITY, DistrubutionOrdersListActivity.class, "/usercenter/distrubutionorderslistactivity", "usercenter", null, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/GiftManageActivity", RouteMeta.build(RouteType.ACTIVITY, GiftManageActivity.class, "/usercenter/giftmanageactivity", "usercenter", null, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/account_and_security_activity", RouteMeta.build(RouteType.ACTIVITY, AccountAndSecurityActivity.class, "/usercenter/account_and_security_activity", "usercenter", null, -1, Integer.MIN_VALUE));

    // The extras map gives the type of each value the route may receive as an ordinal of ARouter's
    // TypeKind: 0 is boolean, 3 is int, 8 is String and 9 is Serializable. Here toname and
    // toidcard are Strings and signed is a boolean. The anonymous HashMap subclass filled in a
    // double-brace block is built anew on each call to loadInto.
    atlas.put("/usercenter/account_and_securityshow_activity", RouteMeta.build(RouteType.ACTIVITY, AccountAndSecurityShowActivity.class, "/usercenter/account_and_securityshow_activity", "usercenter", new HashMap<String, Integer>() {{put("toname", 8); put("signed", 0); put("toidcard", 8); }}, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/account_manage", RouteMeta.build(RouteType.ACTIVITY, AccountManageActivity.class, "/usercenter/account_manage", "usercenter", null, -1, Integer.MIN_VALUE));

    // params_phone is a String (8) and params_money an int (3). select_bank_activity declares the
    // same two keys with the same codes, so both screens expect the same value types for them.
    atlas.put("/usercenter/bind_bank_info_activity", RouteMeta.build(RouteType.ACTIVITY, BindBankInfoActivity.class, "/usercenter/bind_bank_info_activity", "usercenter", new HashMap<String, Integer>() {{put("params_phone", 8); put("params_money", 3); }}, -1, Integer.MIN_VALUE));

    // params_phone keeps the String code (8) on all four routes that declare it, and the modify
    // flag is a boolean (0).
    atlas.put("/usercenter/bind_phone_activity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/usercenter/bind_phone_activity", "usercenter", new HashMap<String, Integer>() {{put("params_phone", 8); put("params_is_modify_bind_phone", 0); }}, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/bind_phone_result_activity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneResultActivity.class, "/usercenter/bind_phone_result_activity", "usercenter", new HashMap<String, Integer>() {{put("params_phone", 8); }}, -1, Integer.MIN_VALUE));

    // All four keys are upper-case and all are typed as String (8), ROOMID and GAMEID included. A
    // value given for them therefore arrives as text, not as a number.
    atlas.put("/usercenter/change_room_type_activity", RouteMeta.build(RouteType.ACTIVITY, ChangeRoomTypeActivity.class, "/usercenter/change_room_type_activity", "usercenter", new HashMap<String, Integer>() {{put("ROOMTYPRE", 8); put("ROOMNAME", 8); put("ROOMID", 8); put("GAMEID", 8); }}, -1, Integer.MIN_VALUE));

    // params_tab_index is an int (3) here and also on order/record and user_recharge_activity. For
    // example, a tab index of 2 reaches each of those screens as the integer 2.
    atlas.put("/usercenter/circle_record_activity", RouteMeta.build(RouteType.ACTIVITY, UserCircleRecordActivity.class, "/usercenter/circle_record_activity", "usercenter", new HashMap<String, Integer>() {{put("params_tab_index", 3); }}, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/del_account_send_code_activity", RouteMeta.build(RouteType.ACTIVITY, DelAccountSendCodeActivity.class, "/usercenter/del_account_send_code_activity", "usercenter", new HashMap<String, Integer>() {{put("params_phone", 8); }}, -1, Integer.MIN_VALUE));

    // A single int extra chooses the statement type. No other route here declares this key.
    atlas.put("/usercenter/diamond_account_statement_activity", RouteMeta.build(RouteType.ACTIVITY, DiamondAccountStatementActivity.class, "/usercenter/diamond_account_statement_activity", "usercenter", new HashMap<String, Integer>() {{put("params_account_statement_type", 3); }}, -1, Integer.MIN_VALUE));

    // edit_common_info_activity and edit_common_text_activity both take params_type as an int.
    // Only the info screen also receives the previous text as a String.
    atlas.put("/usercenter/edit_common_info_activity", RouteMeta.build(RouteType.ACTIVITY, EditCommonInfoActivity.class, "/usercenter/edit_common_info_activity", "usercenter", new HashMap<String, Integer>() {{put("params_type", 3); put("params_last_text", 8); }}, -1, Integer.MIN_VALUE));

    // The key says "mark" while the target class is EditUserMarkActivity. Routing goes only by the
    // key string, so the key, path and class name need not share wording.
    atlas.put("/usercenter/edit_common_mark_activity", RouteMeta.build(RouteType.ACTIVITY, EditUserMarkActivity.class, "/usercenter/edit_common_mark_activity", "usercenter", new HashMap<String, Integer>() {{put("touid", 8); }}, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/edit_common_text_activity", RouteMeta.build(RouteType.ACTIVITY, EditCommonTextActivity.class, "/usercenter/edit_common_text_activity", "usercenter", new HashMap<String, Integer>() {{put("params_type", 3); }}, -1, Integer.MIN_VALUE));

    // Both extras are Strings (8), the id card value included.
    atlas.put("/usercenter/face_recognition_activity", RouteMeta.build(RouteType.ACTIVITY, FaceRecognitionActivity.class, "/usercenter/face_recognition_activity", "usercenter", new HashMap<String, Integer>() {{put("params_id_card", 8); put("params_nickname", 8); }}, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/friend_permission_activity", RouteMeta.build(RouteType.ACTIVITY, FriendPermissionActivity.class, "/usercenter/friend_permission_activity", "usercenter", null, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/gift_get_or_transfer_list_activity", RouteMeta.build(RouteType.ACTIVITY, GiftGetOrTransferListActivity.class, "/usercenter/gift_get_or_transfer_list_activity", "usercenter", null, -1, Integer.MIN_VALUE));

    // Three String extras identify the recipient: avatar URL, uid and nickname.
    atlas.put("/usercenter/gift_send_activity", RouteMeta.build(RouteType.ACTIVITY, GiftSendActivity.class, "/usercenter/gift_send_activity", "usercenter", new HashMap<String, Integer>() {{put("params_user_avatar_url", 8); put("params_uid", 8); put("params_nickname", 8); }}, -1, Integer.MIN_VALUE));

    // Code 9 marks params_gift_get_or_transfer_entity as a Serializable object. It is paired with
    // an int type selector (3), so the target receives the whole entity object along with a
    // number.
    atlas.put("/usercenter/gift_send_detail_activity", RouteMeta.build(RouteType.ACTIVITY, GiftDetailActivity.class, "/usercenter/gift_send_detail_activity", "usercenter", new HashMap<String, Integer>() {{put("params_gift_get_or_transfer_entity", 9); put("params_gift_get_or_transfer_type", 3); }}, -1, Integer.MIN_VALUE));

    // params_guild_id is a String (8) here and on every other route that declares it, so one guild
    // id value can be passed unchanged between these screens.
    atlas.put("/usercenter/guild_setting_join_condition", RouteMeta.build(RouteType.ACTIVITY, GuildSettingJoinConditionActivity.class, "/usercenter/guild_setting_join_condition", "usercenter", new HashMap<String, Integer>() {{put("params_guild_id", 8); }}, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/identity_authentication_activity", RouteMeta.build(RouteType.ACTIVITY, IdentityAuthenticationActivity.class, "/usercenter/identity_authentication_activity", "usercenter", null, -1, Integer.MIN_VALUE));

    // The key's spelling "usercneter" is part of the route and must be used exactly as written. A
    // differently spelled path matches no entry in this table.
    atlas.put("/usercenter/module_usercneter_del_account_explain_activity", RouteMeta.build(RouteType.ACTIVITY, DelAccountExplainActivity.class, "/usercenter/module_usercneter_del_account_explain_activity", "usercenter", null, -1, Integer.MIN_VALUE));

    // The key parasm_is_show_my_package must be spelled exactly this way, because extras are
    // matched by string. user_decoration declares the same key, also as a boolean.
    atlas.put("/usercenter/my_backpack_activity", RouteMeta.build(RouteType.ACTIVITY, UserMyBackpackActivity.class, "/usercenter/my_backpack_activity", "usercenter", new HashMap<String, Integer>() {{put("params_uid", 8); put("parasm_is_show_my_package", 0); }}, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/my_coupon", RouteMeta.build(RouteType.ACTIVITY, MyCouponActivity.class, "/usercenter/my_coupon", "usercenter", null, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/new_friend_recommond_activity", RouteMeta.build(RouteType.ACTIVITY, NewFriendRecommondActivity.class, "/usercenter/new_friend_recommond_activity", "usercenter", null, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/new_message_remind", RouteMeta.build(RouteType.ACTIVITY, NewMessageRemindActivity.class, "/usercenter/new_message_remind", "usercenter", null, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/official_announcement_activity", RouteMeta.build(RouteType.ACTIVITY, OfficialAnnouncementActivity.class, "/usercenter/official_announcement_activity", "usercenter", null, -1, Integer.MIN_VALUE));

    // Paths may have more than two segments. The group is still the segment after the first slash,
    // so every /usercenter/order/... entry belongs to this same table.
    atlas.put("/usercenter/order/buy_gameorder_details", RouteMeta.build(RouteType.ACTIVITY, BuyGameOrderDetailsActivity.class, "/usercenter/order/buy_gameorder_details", "usercenter", new HashMap<String, Integer>() {{put("params_uid", 8); put("params_skill_id", 8); put("params_skill_source", 8); }}, -1, Integer.MIN_VALUE));

    // This route uses three of the type codes at once: a String order id (8), a Serializable
    // record bean (9) and a boolean flag (0).
    atlas.put("/usercenter/order/details", RouteMeta.build(RouteType.ACTIVITY, OrderDetailsActivity.class, "/usercenter/order/details", "usercenter", new HashMap<String, Integer>() {{put("params_order_id", 8); put("params_order_record_ino_bean", 9); put("params_order_showBuudy", 0); }}, -1, Integer.MIN_VALUE));

    // This is the only PROVIDER entry in the group. Navigating to /usercenter/order/dialog yields
    // an instance of UserCenterDialogProvider instead of starting an Activity. The
    // module_usercenter provider index also lists this path and class under the class name, so if
    // either entry changes, the other must change with it.
    atlas.put("/usercenter/order/dialog", RouteMeta.build(RouteType.PROVIDER, UserCenterDialogProvider.class, "/usercenter/order/dialog", "usercenter", null, -1, Integer.MIN_VALUE));

    // Four extras with mixed types: ordertpye and params_page_source are Strings, params_tab_index
    // is an int and isDistribution is a boolean. The spelling "ordertpye" must be used exactly as
    // written.
    atlas.put("/usercenter/order/record", RouteMeta.build(RouteType.ACTIVITY, OrderRecordActivity.class, "/usercenter/order/record", "usercenter", new HashMap<String, Integer>() {{put("ordertpye", 8); put("params_tab_index", 3); put("params_page_source", 8); put("isDistribution", 0); }}, -1, Integer.MIN_VALUE));

    // Both extras are ints (3), including the key spelled parasm_diamondS. The path segment
    // "select_conpon_activity" must likewise be matched as written.
    atlas.put("/usercenter/order/select_conpon_activity", RouteMeta.build(RouteType.ACTIVITY, SelectCouponActivity.class, "/usercenter/order/select_conpon_activity", "usercenter", new HashMap<String, Integer>() {{put("parasm_diamondS", 3); put("params_skill_type", 3); }}, -1, Integer.MIN_VALUE));

    // This screen takes only the String uid. The userpage_activity route also takes params_uid,
    // but adds a page source and a boolean flag.
    atlas.put("/usercenter/personal_homepage_activity", RouteMeta.build(RouteType.ACTIVITY, PersonalHomepageActivity.class, "/usercenter/personal_homepage_activity", "usercenter", new HashMap<String, Integer>() {{put("params_uid", 8); }}, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/personal_information_permission_activity", RouteMeta.build(RouteType.ACTIVITY, PersonalInformationPermissionActivity.class, "/usercenter/personal_information_permission_activity", "usercenter", null, -1, Integer.MIN_VALUE));

    // The class suffix "2" is not reflected in the key. Callers use only the key, so another class
    // can answer this path by changing only the class argument.
    atlas.put("/usercenter/real_name_ali_authentication_activity", RouteMeta.build(RouteType.ACTIVITY, RealNameAuthenticationActivity2.class, "/usercenter/real_name_ali_authentication_activity", "usercenter", null, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/receiver_list", RouteMeta.build(RouteType.ACTIVITY, ReceiverGiftListActivity.class, "/usercenter/receiver_list", "usercenter", null, -1, Integer.MIN_VALUE));

    // Like the other guild screens, this one receives the guild id as a String.
    atlas.put("/usercenter/room_create_activity", RouteMeta.build(RouteType.ACTIVITY, RoomCreateActivity.class, "/usercenter/room_create_activity", "usercenter", new HashMap<String, Integer>() {{put("params_guild_id", 8); }}, -1, Integer.MIN_VALUE));

    // room_list_activity and room_member_list_actiivty declare the same two String extras,
    // params_guild_id and params_guild_role, so a caller can hand the same values to either.
    atlas.put("/usercenter/room_list_activity", RouteMeta.build(RouteType.ACTIVITY, RoomListActiivty.class, "/usercenter/room_list_activity", "usercenter", new HashMap<String, Integer>() {{put("params_guild_id", 8); put("params_guild_role", 8); }}, -1, Integer.MIN_VALUE));

    // The key spelling "actiivty" must be used as written. A correctly spelled path would match no
    // key here, and the router would report the route as not found.
    atlas.put("/usercenter/room_member_list_actiivty", RouteMeta.build(RouteType.ACTIVITY, GuildMemberListActivity.class, "/usercenter/room_member_list_actiivty", "usercenter", new HashMap<String, Integer>() {{put("params_guild_id", 8); put("params_guild_role", 8); }}, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/select_bank_activity", RouteMeta.build(RouteType.ACTIVITY, SelectBankActivity.class, "/usercenter/select_bank_activity", "usercenter", new HashMap<String, Integer>() {{put("params_phone", 8); put("params_money", 3); }}, -1, Integer.MIN_VALUE));

    // params_guild_info_bean is Serializable (9), so this screen receives a whole object, while
    // the other guild screens get only a String id.
    atlas.put("/usercenter/set_guild_info", RouteMeta.build(RouteType.ACTIVITY, GuildEditInfoActivity.class, "/usercenter/set_guild_info", "usercenter", new HashMap<String, Integer>() {{put("params_guild_info_bean", 9); }}, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/set_yin_si", RouteMeta.build(RouteType.ACTIVITY, SetYinSiActivity.class, "/usercenter/set_yin_si", "usercenter", null, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/skill_personalization_recommend_activity", RouteMeta.build(RouteType.ACTIVITY, PersonalizationRecommendActivity.class, "/usercenter/skill_personalization_recommend_activity", "usercenter", null, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/system_message_activity", RouteMeta.build(RouteType.ACTIVITY, SystemMessageActivity.class, "/usercenter/system_message_activity", "usercenter", null, -1, Integer.MIN_VALUE));

    // This key also keeps its spellings "permision" and "actiivty", which callers must reproduce
    // exactly.
    atlas.put("/usercenter/system_permision_manage_actiivty", RouteMeta.build(RouteType.ACTIVITY, SystemPermissionManageActivity.class, "/usercenter/system_permision_manage_actiivty", "usercenter", null, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/teenager_model_activity", RouteMeta.build(RouteType.ACTIVITY, TeenagerModelActivity.class, "/usercenter/teenager_model_activity", "usercenter", null, -1, Integer.MIN_VALUE));

    // This input-password route and the "again" route below are separate entries, each declaring
    // no extras. Each is reached by its own key.
    atlas.put("/usercenter/teenager_model_input_password_activity", RouteMeta.build(RouteType.ACTIVITY, TeenagerModelPassWordActivity.class, "/usercenter/teenager_model_input_password_activity", "usercenter", null, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/teenager_model_input_password_agin_activity", RouteMeta.build(RouteType.ACTIVITY, TeenagerModelPassWordAgainActivity.class, "/usercenter/teenager_model_input_password_agin_activity", "usercenter", null, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/trade_union_details", RouteMeta.build(RouteType.ACTIVITY, GuildDetailsActivity.class, "/usercenter/trade_union_details", "usercenter", new HashMap<String, Integer>() {{put("params_guild_id", 8); }}, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/trade_union_hall", RouteMeta.build(RouteType.ACTIVITY, TradeUnionHallActivity.class, "/usercenter/trade_union_hall", "usercenter", null, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/trade_union_update_info", RouteMeta.build(RouteType.ACTIVITY, TradeUnionUpdateInfoActivity.class, "/usercenter/trade_union_update_info", "usercenter", null, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/user_block_list_activity", RouteMeta.build(RouteType.ACTIVITY, UserBlockListActivity.class, "/usercenter/user_block_list_activity", "usercenter", null, -1, Integer.MIN_VALUE));

    // Shares the boolean parasm_is_show_my_package with my_backpack_activity, but declares no
    // params_uid.
    atlas.put("/usercenter/user_decoration", RouteMeta.build(RouteType.ACTIVITY, UserDecorationActivity.class, "/usercenter/user_decoration", "usercenter", new HashMap<String, Integer>() {{put("parasm_is_show_my_package", 0); }}, -1, Integer.MIN_VALUE));

    atlas.put("/usercenter/user_info_edit_activity", RouteMeta.build(RouteType.ACTIVITY, UserInfoEditActivity.class, "/usercenter/user_info_edit_activity", "usercenter", null, -1, Integer.MIN_VALUE));

    // Both extras are ints (3), so params_first_recharge_price is declared as a whole number.
    atlas.put("/usercenter/user_recharge_activity", RouteMeta.build(RouteType.ACTIVITY, UserRechargeActivity.class, "/usercenter/user_recharge_activity", "usercenter", new HashMap<String, Integer>() {{put("params_tab_index", 3); put("params_first_recharge_price", 3); }}, -1, Integer.MIN_VALUE));

    // params_page_shenmiren is a boolean (0), placed alongside the String uid and page source.
    atlas.put("/usercenter/userpage_activity", RouteMeta.build(RouteType.ACTIVITY, UserPageActivity.class, "/usercenter/userpage_activity", "usercenter", new HashMap<String, Integer>() {{put("params_page_source", 8); put("params_uid", 8); put("params_page_shenmiren", 0); }}, -1, Integer.MIN_VALUE));

    // This is the last put. A usercenter path not listed in this method has no route in this
    // group.
    atlas.put("/usercenter/usersetting_activity", RouteMeta.build(RouteType.ACTIVITY, UserSettingActivity.class, "/usercenter/usersetting_activity", "usercenter", null, -1, Integer.MIN_VALUE));

  }
}
