/*
 * Registers the route table for the "app" group: loadInto fills the caller's atlas with one
 * RouteMeta per path. Each RouteMeta maps the path string to an activity class, the group, and the
 * typed extras that route accepts. Every entry here is an ACTIVITY route with priority -1 and
 * extras Integer.MIN_VALUE, and every key starts with "/app/" to match the group name "app". The
 * method keeps no state, so calling it twice puts the same keys again, each put replacing the
 * earlier value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galnoto.guoguo.activity.AboutUsActivity;
import com.galnoto.guoguo.activity.CasualGameActivity;
import com.galnoto.guoguo.activity.EntertainmentSearchActivity;
import com.galnoto.guoguo.activity.GameCategorySubActivity;
import com.galnoto.guoguo.activity.HeadLinesActivity;
import com.galnoto.guoguo.activity.MainActivity;
import com.galnoto.guoguo.activity.OpenPersonalRoomActivity;
import com.galnoto.guoguo.activity.OtherProtocolActivity;
import com.galnoto.guoguo.activity.PlatformRulesActivity;
import com.galnoto.guoguo.activity.PublishDynamicActivity;
import com.galnoto.guoguo.activity.SkillSearchActivity;
import com.galnoto.guoguo.activity.SplashActivity;
import com.galnoto.guoguo.activity.StartActivity;
import com.galnoto.guoguo.findbuddy.AKeyFindBuddyActivity;
import com.galnoto.guoguo.findbuddy.MatchingSelecteBuddyArcActivity;
import com.galnoto.guoguo.servicecenter.CustomerServiceCenterActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the mixed-case path while the path stored inside the RouteMeta is
    // lowercased, so code that compares RouteMeta's path with this key sees
    // "/app/akeyfindbuddyactivity" against "/app/AKeyFindBuddyActivity". The params map names each
    // extra with its ARouter type code, and 8 is String.
    atlas.put("/app/AKeyFindBuddyActivity", RouteMeta.build(RouteType.ACTIVITY, AKeyFindBuddyActivity.class, "/app/akeyfindbuddyactivity", "app", new java.util.HashMap<String, Integer>(){{put("params_skill_type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/app/aboutusactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/CasualGameActivity", RouteMeta.build(RouteType.ACTIVITY, CasualGameActivity.class, "/app/casualgameactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/PublishDynamicActivity", RouteMeta.build(RouteType.ACTIVITY, PublishDynamicActivity.class, "/app/publishdynamicactivity", "app", null, -1, Integer.MIN_VALUE));
    // Callers reach MatchingSelecteBuddyArcActivity through the key "/app/SelectBuddyActivtiy",
    // spelled exactly so, not through a key built from the class name; its one extra uses code 0,
    // a boolean.
    atlas.put("/app/SelectBuddyActivtiy", RouteMeta.build(RouteType.ACTIVITY, MatchingSelecteBuddyArcActivity.class, "/app/selectbuddyactivtiy", "app", new java.util.HashMap<String, Integer>(){{put("params_find_buddy_request", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/SkillSearchActivity", RouteMeta.build(RouteType.ACTIVITY, SkillSearchActivity.class, "/app/skillsearchactivity", "app", null, -1, Integer.MIN_VALUE));
    // Code 9 marks a Serializable extra, so params_headlines_list is passed as a serialized object
    // rather than a string.
    atlas.put("/app/entertainment_headlines_activity", RouteMeta.build(RouteType.ACTIVITY, HeadLinesActivity.class, "/app/entertainment_headlines_activity", "app", new java.util.HashMap<String, Integer>(){{put("params_headlines_list", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/entertainment_serach_activity", RouteMeta.build(RouteType.ACTIVITY, EntertainmentSearchActivity.class, "/app/entertainment_serach_activity", "app", null, -1, Integer.MIN_VALUE));
    // Types are declared per route: params_skill_type is int (3) here but String (8) on the
    // AKeyFindBuddyActivity route, so a URI value "5" becomes int 5 here and the string "5" there.
    atlas.put("/app/game_category_sub_activity", RouteMeta.build(RouteType.ACTIVITY, GameCategorySubActivity.class, "/app/game_category_sub_activity", "app", new java.util.HashMap<String, Integer>(){{put("params_skill_type", 3); put("params_skill_title", 8); put("params_skill_log", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/main_activity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main_activity", "app", new java.util.HashMap<String, Integer>(){{put("params_randm_order_rrom", 0); put("params_push_nextras", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/open_personal_room_activity", RouteMeta.build(RouteType.ACTIVITY, OpenPersonalRoomActivity.class, "/app/open_personal_room_activity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/other_protocol_activity", RouteMeta.build(RouteType.ACTIVITY, OtherProtocolActivity.class, "/app/other_protocol_activity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/platform_rules_activity", RouteMeta.build(RouteType.ACTIVITY, PlatformRulesActivity.class, "/app/platform_rules_activity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/servicecenter/CustomerServiceCenterActivity", RouteMeta.build(RouteType.ACTIVITY, CustomerServiceCenterActivity.class, "/app/servicecenter/customerservicecenteractivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/splash_activity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splash_activity", "app", null, -1, Integer.MIN_VALUE));
    // The key includes a trailing "/01" segment, so this entry is stored under the full path
    // "/app/start_activity/01" and not under "/app/start_activity".
    atlas.put("/app/start_activity/01", RouteMeta.build(RouteType.ACTIVITY, StartActivity.class, "/app/start_activity/01", "app", null, -1, Integer.MIN_VALUE));
  }
}
