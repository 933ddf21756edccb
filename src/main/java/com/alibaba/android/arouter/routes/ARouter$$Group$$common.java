/*
 * Fills the atlas with the five activity routes of the "common" group, each keyed by a path under
 * "/common/" and carrying the String, int and Serializable extras declared for its screen.
 * loadInto only adds entries and keeps no state.
 */
package com.alibaba.android.arouter.routes;

import cn.calravio.common.activity.AgreementWebViewActivity;
import cn.calravio.common.activity.CommonNativeWebViewActivity;
import cn.calravio.common.activity.CommonReportViewActivity;
import cn.calravio.common.activity.CommonWebViewActivity;
import cn.calravio.common.activity.ImagePreviewActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The three web view routes share params_web_title and params_webview_url, both typed String
    // (8), so the same two extras fit any of them.
    atlas.put("/common/common_agreement_webview_activity", RouteMeta.build(RouteType.ACTIVITY, AgreementWebViewActivity.class, "/common/common_agreement_webview_activity", "common", new java.util.HashMap<String, Integer>(){{put("params_web_title", 8); put("params_webview_url", 8); }}, -1, Integer.MIN_VALUE));
    // Position is int (3), the URL list is Serializable (9), and the single URL is a String (8);
    // the map records only types, not which extras are required.
    atlas.put("/common/common_image_preview_activity", RouteMeta.build(RouteType.ACTIVITY, ImagePreviewActivity.class, "/common/common_image_preview_activity", "common", new java.util.HashMap<String, Integer>(){{put("params_image_preview_position", 3); put("params_image_preview_url_list", 9); put("params_image_preview_url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/common_native_webview_activity", RouteMeta.build(RouteType.ACTIVITY, CommonNativeWebViewActivity.class, "/common/common_native_webview_activity", "common", new java.util.HashMap<String, Integer>(){{put("params_web_title", 8); put("params_webview_url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/common_report_activity", RouteMeta.build(RouteType.ACTIVITY, CommonReportViewActivity.class, "/common/common_report_activity", "common", new java.util.HashMap<String, Integer>(){{put("params_uid", 8); put("params_room_id", 8); }}, -1, Integer.MIN_VALUE));
    // Of the web view routes, only this one adds params_webview_signprotocol_scene as a String and
    // params_webview_signprotocol as an int.
    atlas.put("/common/common_webview_activity", RouteMeta.build(RouteType.ACTIVITY, CommonWebViewActivity.class, "/common/common_webview_activity", "common", new java.util.HashMap<String, Integer>(){{put("params_web_title", 8); put("params_webview_url", 8); put("params_webview_signprotocol_scene", 8); put("params_webview_signprotocol", 3); }}, -1, Integer.MIN_VALUE));
  }
}
