/*
 * Registers a single provider route, /other/processor_user_more_operation, in group other, mapped
 * to UserMoreOperationProcessor with no parameter map, so a router can look the service up by
 * path.
 */
package com.alibaba.android.arouter.routes;

import cn.calravio.usercenter.processor.UserMoreOperationProcessor;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$other implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/other/processor_user_more_operation", RouteMeta.build(RouteType.PROVIDER, UserMoreOperationProcessor.class, "/other/processor_user_more_operation", "other", null, -1, -2147483648));
  }
}
