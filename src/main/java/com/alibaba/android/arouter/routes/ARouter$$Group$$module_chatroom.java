/*
 * Registers the "module_chatroom" group: loadInto puts seven ACTIVITY routes into the atlas, six
 * of them room screens that share extras named params_room_*. Those shared names keep the same
 * type codes on every route that declares them; for example, params_room_id is always String (8)
 * and params_room_enter is always Parcelable (10). Each room screen declares its own subset of
 * these extras, and voiceActivity declares none.
 */
package com.alibaba.android.arouter.routes;

import cn.calravio.chatroom.activity.AuctionRoomActivity;
import cn.calravio.chatroom.activity.ChatRoomActivity;
import cn.calravio.chatroom.activity.ChatRoomTransparentActivity;
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivity;
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivityV2;
import cn.calravio.chatroom.activity.GameRoomActivity;
import cn.calravio.chatroom.activity.VoiceActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$module_chatroom implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // params_room_enter uses code 10, so it is passed as a Parcelable object; the boolean flags
    // (0) and the room id and follow uid (8) are plain values.
    atlas.put("/module_chatroom/AuctionRoomActivity", RouteMeta.build(RouteType.ACTIVITY, AuctionRoomActivity.class, "/module_chatroom/auctionroomactivity", "module_chatroom", new java.util.HashMap<String, Integer>(){{put("params_room_float_cbLocMic", 0); put("params_room_id", 8); put("params_room_follow_uid", 8); put("params_room_reEnter_float_w", 0); put("params_room_personal_room", 0); put("params_room_isOldAtMic", 0); put("params_room_enter", 10); }}, -1, Integer.MIN_VALUE));
    // params_room_mode_switch_generation is long (4), so a URI value such as 3 becomes 3L; the
    // game route also adds params_room_atudo_apply_up and params_room_mode_switch as booleans.
    atlas.put("/module_chatroom/GameRoomActivity", RouteMeta.build(RouteType.ACTIVITY, GameRoomActivity.class, "/module_chatroom/gameroomactivity", "module_chatroom", new java.util.HashMap<String, Integer>(){{put("params_room_float_cbLocMic", 0); put("params_room_id", 8); put("params_room_follow_uid", 8); put("params_room_mode_switch_generation", 4); put("params_room_reEnter_float_w", 0); put("params_room_personal_room", 0); put("params_room_isOldAtMic", 0); put("params_room_atudo_apply_up", 0); put("params_room_enter", 10); put("params_room_mode_switch", 0); }}, -1, Integer.MIN_VALUE));
    // The key "chatroom_actiivty" resolves to ChatRoomTransparentActivity, while ChatRoomActivity
    // sits under "chatroom_real_actiivty". Of the routes here, only this one takes
    // params_room_reEnter, params_room_follow_name, params_room_clear_task and LightStatusBars,
    // and it has no params_room_enter.
    atlas.put("/module_chatroom/chatroom_actiivty", RouteMeta.build(RouteType.ACTIVITY, ChatRoomTransparentActivity.class, "/module_chatroom/chatroom_actiivty", "module_chatroom", new java.util.HashMap<String, Integer>(){{put("params_room_float_cbLocMic", 0); put("params_room_reEnter", 0); put("params_room_follow_uid", 8); put("params_room_follow_name", 8); put("params_room_id", 8); put("params_room_clear_task", 0); put("LightStatusBars", 0); put("params_room_reEnter_float_w", 0); put("params_room_atudo_apply_up", 0); }}, -1, Integer.MIN_VALUE));
    // Same ten extras as the game room route, except that params_room_encount_room, a boolean,
    // takes the place of params_room_atudo_apply_up.
    atlas.put("/module_chatroom/chatroom_real_actiivty", RouteMeta.build(RouteType.ACTIVITY, ChatRoomActivity.class, "/module_chatroom/chatroom_real_actiivty", "module_chatroom", new java.util.HashMap<String, Integer>(){{put("params_room_float_cbLocMic", 0); put("params_room_encount_room", 0); put("params_room_id", 8); put("params_room_follow_uid", 8); put("params_room_mode_switch_generation", 4); put("params_room_reEnter_float_w", 0); put("params_room_personal_room", 0); put("params_room_isOldAtMic", 0); put("params_room_enter", 10); put("params_room_mode_switch", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_chatroom/distribution_orders_activity", RouteMeta.build(RouteType.ACTIVITY, DistributionOrdersRoomActivity.class, "/module_chatroom/distribution_orders_activity", "module_chatroom", new java.util.HashMap<String, Integer>(){{put("params_room_float_cbLocMic", 0); put("params_room_id", 8); put("params_room_follow_uid", 8); put("params_room_reEnter_float_w", 0); put("params_room_personal_room", 0); put("params_room_isOldAtMic", 0); put("params_room_atudo_apply_up", 0); put("params_room_enter", 10); }}, -1, Integer.MIN_VALUE));
    // The v2 route declares the same eight extras with the same types as the
    // distribution_orders_activity route, so one set of arguments fits either path.
    atlas.put("/module_chatroom/distribution_orders_activity_v2", RouteMeta.build(RouteType.ACTIVITY, DistributionOrdersRoomActivityV2.class, "/module_chatroom/distribution_orders_activity_v2", "module_chatroom", new java.util.HashMap<String, Integer>(){{put("params_room_float_cbLocMic", 0); put("params_room_id", 8); put("params_room_follow_uid", 8); put("params_room_reEnter_float_w", 0); put("params_room_personal_room", 0); put("params_room_isOldAtMic", 0); put("params_room_atudo_apply_up", 0); put("params_room_enter", 10); }}, -1, Integer.MIN_VALUE));
    // The key keeps "voiceActivity" in mixed case while the stored path is
    // "/module_chatroom/voiceactivity"; no typed extras are declared.
    atlas.put("/module_chatroom/voiceActivity", RouteMeta.build(RouteType.ACTIVITY, VoiceActivity.class, "/module_chatroom/voiceactivity", "module_chatroom", null, -1, Integer.MIN_VALUE));
  }
}
