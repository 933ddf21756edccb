/*
 * Registers the "login" group: loadInto puts eight ACTIVITY routes into the atlas, mapping each
 * path under "/login/" to its screen and the typed extras it takes. Several routes share extra
 * names such as params_login_phone, params_phone_code and params_get_phone_code_type with the same
 * type codes. As a result, a value passed under one route is converted to the same type under
 * another.
 */
package com.alibaba.android.arouter.routes;

import cn.calravio.login.activity.LoginActivity;
import cn.calravio.login.activity.LoginByAccountActivity;
import cn.calravio.login.activity.LoginByFindPwdActivity;
import cn.calravio.login.activity.LoginByFindPwdWithSetActiivty;
import cn.calravio.login.activity.LoginByPhoneActivity;
import cn.calravio.login.activity.LoginByPhoneVerificationCodeActivity;
import cn.calravio.login.activity.LoginBySelectAccountActivity;
import cn.calravio.login.activity.PerfectInfoActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Routes with a null params map declare no typed extras.
    atlas.put("/login/login_activity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/login_activity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/login_by_account_activity", RouteMeta.build(RouteType.ACTIVITY, LoginByAccountActivity.class, "/login/login_by_account_activity", "login", null, -1, Integer.MIN_VALUE));
    // 0 is boolean and 3 is int. A URI "?params_is_bind_phone=true&params_get_phone_code_type=2"
    // yields boolean true and int 2.
    atlas.put("/login/login_by_phone_activity", RouteMeta.build(RouteType.ACTIVITY, LoginByPhoneActivity.class, "/login/login_by_phone_activity", "login", new java.util.HashMap<String, Integer>(){{put("params_is_bind_phone", 0); put("params_is_modify_bind_phone", 0); put("params_get_phone_code_type", 3); }}, -1, Integer.MIN_VALUE));
    // params_set_pwd_type is int (3) while params_phone is a String (8); a URI with
    // params_set_pwd_type=1 gives int 1.
    atlas.put("/login/login_by_phone_pwd_activity", RouteMeta.build(RouteType.ACTIVITY, LoginByFindPwdActivity.class, "/login/login_by_phone_pwd_activity", "login", new java.util.HashMap<String, Integer>(){{put("params_phone", 8); put("params_set_pwd_type", 3); }}, -1, Integer.MIN_VALUE));
    // This reset route takes the phone, uid and phone code as Strings and reuses
    // params_set_pwd_type as an int, matching its type on the previous route.
    atlas.put("/login/login_by_phone_pwd_with_reset_activity", RouteMeta.build(RouteType.ACTIVITY, LoginByFindPwdWithSetActiivty.class, "/login/login_by_phone_pwd_with_reset_activity", "login", new java.util.HashMap<String, Integer>(){{put("params_login_phone", 8); put("params_login_uid", 8); put("params_set_pwd_type", 3); put("params_phone_code", 8); }}, -1, Integer.MIN_VALUE));
    // The key SCENE is uppercase, unlike the other extras here; names are map keys matched exactly
    // as written, so callers must pass "SCENE".
    atlas.put("/login/login_by_phone_verification_code_activity", RouteMeta.build(RouteType.ACTIVITY, LoginByPhoneVerificationCodeActivity.class, "/login/login_by_phone_verification_code_activity", "login", new java.util.HashMap<String, Integer>(){{put("params_is_bind_phone", 0); put("params_login_phone", 8); put("params_is_modify_bind_phone", 0); put("params_get_phone_code_type", 3); put("SCENE", 8); }}, -1, Integer.MIN_VALUE));
    // params_login_userinfo_list uses code 9, Serializable, and both params_get_phone_code_type
    // and params_login_auth_type are int (3).
    atlas.put("/login/login_by_select_account", RouteMeta.build(RouteType.ACTIVITY, LoginBySelectAccountActivity.class, "/login/login_by_select_account", "login", new java.util.HashMap<String, Integer>(){{put("params_login_phone", 8); put("params_get_phone_code_type", 3); put("params_phone_code", 8); put("params_login_uclod_token", 8); put("params_login_userinfo_list", 9); put("params_login_auth_type", 3); }}, -1, Integer.MIN_VALUE));
    // The single extra here is named plain "id" and typed String (8).
    atlas.put("/login/perfect_info_activity", RouteMeta.build(RouteType.ACTIVITY, PerfectInfoActivity.class, "/login/perfect_info_activity", "login", new java.util.HashMap<String, Integer>(){{put("id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
