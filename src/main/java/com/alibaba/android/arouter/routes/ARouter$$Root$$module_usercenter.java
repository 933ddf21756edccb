package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Group index of the module_usercenter module, in the form the route compiler generates: the router loads a group's
 * table on the first navigation into it.
 */
public class ARouter$$Root$$module_usercenter implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("module_usercenter", ARouter$$Group$$module_usercenter.class);
    routes.put("other", ARouter$$Group$$other.class);
    routes.put("usercenter", ARouter$$Group$$usercenter.class);
  }
}
