/*
 * Registers the user-center route group. loadInto fills a map supplied by the caller, keyed by
 * path string, with one RouteMeta for each activity screen, so a router can resolve a path to its
 * target class and the named extras that screen reads. Each entry repeats its key as the RouteMeta
 * path and uses the group name module_usercenter, which matches the first segment of the path. The
 * method keeps no state and only adds entries, so loading twice into one map just replaces each
 * key.
 */
package com.alibaba.android.arouter.routes;

import cn.calravio.usercenter.activity.EditSkillDetailsActivity;
import cn.calravio.usercenter.activity.EditSkillHomePageActivity;
import cn.calravio.usercenter.activity.MasterCenterActivity;
import cn.calravio.usercenter.activity.SayHelloEditActivity;
import cn.calravio.usercenter.activity.SayHelloTextActivity;
import cn.calravio.usercenter.activity.SayHelloTextAddActivity;
import cn.calravio.usercenter.activity.SkillAppraiseDetailsActivity;
import cn.calravio.usercenter.activity.SkillEditContentActivity;
import cn.calravio.usercenter.activity.SkillEditImageActivity;
import cn.calravio.usercenter.activity.SkillEditVoiceActivity;
import cn.calravio.usercenter.activity.SkillManageActivity;
import cn.calravio.usercenter.activity.SkillSettingActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The class has no fields, so one instance can serve any number of loads.
 */
public class ARouter$$Group$$module_usercenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes, in order, the route type, target class, path, group, a map from each
    // extra's name to an integer type code, and then two ints. Every entry here passes -1 and
    // -2147483648 for those two ints.
    atlas.put("/module_usercenter/skill/appraise_details_activity", RouteMeta.build(RouteType.ACTIVITY, SkillAppraiseDetailsActivity.class, "/module_usercenter/skill/appraise_details_activity", "module_usercenter", new java.util.HashMap<String, Integer>(){{put("params_skill_id", 8); }}, -1, -2147483648));
    // Paths are matched as exact strings. The three edit routes ending in actiivty use that
    // spelling in both the key and the path, so callers must use it too. Each parameter map is
    // built with double-brace initialisation, which creates a fresh anonymous HashMap subclass on
    // every call.
    atlas.put("/module_usercenter/skill/edit_content_actiivty", RouteMeta.build(RouteType.ACTIVITY, SkillEditContentActivity.class, "/module_usercenter/skill/edit_content_actiivty", "module_usercenter", new java.util.HashMap<String, Integer>(){{put("params_skill_id", 8); put("params_skill_content", 8); put("params_skill_type", 3); put("params_skill_title", 8); put("params_skill_log", 8); }}, -1, -2147483648));
    atlas.put("/module_usercenter/skill/edit_details_activity", RouteMeta.build(RouteType.ACTIVITY, EditSkillDetailsActivity.class, "/module_usercenter/skill/edit_details_activity", "module_usercenter", new java.util.HashMap<String, Integer>(){{put("params_skill_info", 9); put("params_skill_id", 8); put("params_skill_type", 3); put("params_skill_title", 8); }}, -1, -2147483648));
    atlas.put("/module_usercenter/skill/edit_homepage_activity", RouteMeta.build(RouteType.ACTIVITY, EditSkillHomePageActivity.class, "/module_usercenter/skill/edit_homepage_activity", "module_usercenter", new java.util.HashMap<String, Integer>(){{put("params_skill_id", 8); put("params_skill_type", 3); put("params_skill_title", 8); }}, -1, -2147483648));
    atlas.put("/module_usercenter/skill/edit_image_actiivty", RouteMeta.build(RouteType.ACTIVITY, SkillEditImageActivity.class, "/module_usercenter/skill/edit_image_actiivty", "module_usercenter", new java.util.HashMap<String, Integer>(){{put("params_skill_image", 8); put("params_skill_id", 8); put("params_skill_type", 3); put("params_skill_title", 8); put("params_skill_log", 8); }}, -1, -2147483648));
    // This route declares six extras, more than any other route in the group.
    atlas.put("/module_usercenter/skill/edit_voice_actiivty", RouteMeta.build(RouteType.ACTIVITY, SkillEditVoiceActivity.class, "/module_usercenter/skill/edit_voice_actiivty", "module_usercenter", new java.util.HashMap<String, Integer>(){{put("params_skill_voice_duration", 3); put("params_skill_id", 8); put("params_skill_voice_url", 8); put("params_skill_type", 3); put("params_skill_title", 8); put("params_skill_log", 8); }}, -1, -2147483648));
    // Routes without extras pass null for the parameter map, not an empty map. The say-hello text,
    // setting and skill-manage routes below do the same.
    atlas.put("/module_usercenter/skill/master_center_activity", RouteMeta.build(RouteType.ACTIVITY, MasterCenterActivity.class, "/module_usercenter/skill/master_center_activity", "module_usercenter", null, -1, -2147483648));
    atlas.put("/module_usercenter/skill/say_hello_add_activity", RouteMeta.build(RouteType.ACTIVITY, SayHelloTextAddActivity.class, "/module_usercenter/skill/say_hello_add_activity", "module_usercenter", new java.util.HashMap<String, Integer>(){{put("params_sayhello_text", 8); put("params_sayhello_image_url", 8); }}, -1, -2147483648));
    // Adds params_sayhello_is_used to the two extras shared with the add route. Its type code
    // appears nowhere else in this group.
    atlas.put("/module_usercenter/skill/say_hello_edit_activity", RouteMeta.build(RouteType.ACTIVITY, SayHelloEditActivity.class, "/module_usercenter/skill/say_hello_edit_activity", "module_usercenter", new java.util.HashMap<String, Integer>(){{put("params_sayhello_text", 8); put("params_sayhello_image_url", 8); put("params_sayhello_is_used", 0); }}, -1, -2147483648));
    atlas.put("/module_usercenter/skill/say_hello_text_activity", RouteMeta.build(RouteType.ACTIVITY, SayHelloTextActivity.class, "/module_usercenter/skill/say_hello_text_activity", "module_usercenter", null, -1, -2147483648));
    atlas.put("/module_usercenter/skill/setting_activity", RouteMeta.build(RouteType.ACTIVITY, SkillSettingActivity.class, "/module_usercenter/skill/setting_activity", "module_usercenter", null, -1, -2147483648));
    atlas.put("/module_usercenter/skill/skill_manage_activity", RouteMeta.build(RouteType.ACTIVITY, SkillManageActivity.class, "/module_usercenter/skill/skill_manage_activity", "module_usercenter", null, -1, -2147483648));
  }
}
