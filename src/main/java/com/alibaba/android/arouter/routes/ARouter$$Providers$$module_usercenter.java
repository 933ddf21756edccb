/*
 * Indexes two providers by fully qualified name for lookup by type: one under an interface name,
 * one under its own class name.
 */
package com.alibaba.android.arouter.routes;

import cn.calravio.usercenter.dialog.UserCenterDialogProvider;
import cn.calravio.usercenter.processor.UserMoreOperationProcessor;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ARouter$$Providers$$module_usercenter implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // This entry's path and group are "other", so lookup by path goes through that group, not the
    // usercenter table.
    providers.put("cn.calravio.common.iprocessor.IUserMoreOperationProcessor", RouteMeta.build(RouteType.PROVIDER, UserMoreOperationProcessor.class, "/other/processor_user_more_operation", "other", null, -1, Integer.MIN_VALUE));
    providers.put("cn.calravio.usercenter.dialog.UserCenterDialogProvider", RouteMeta.build(RouteType.PROVIDER, UserCenterDialogProvider.class, "/usercenter/order/dialog", "usercenter", null, -1, Integer.MIN_VALUE));
  }
}
