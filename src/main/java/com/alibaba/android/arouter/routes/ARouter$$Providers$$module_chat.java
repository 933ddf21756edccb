/*
 * Maps the IFriendFeatureProcessor interface name to the FriendFeatureProcessor provider so the
 * router can resolve that service by type. Its path sits in group module_chat.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.bralazo.chat.friend.FriendFeatureProcessor;

import java.util.Map;

public class ARouter$$Providers$$module_chat implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("cn.calravio.common.iprocessor.IFriendFeatureProcessor", RouteMeta.build(RouteType.PROVIDER, FriendFeatureProcessor.class, "/module_chat/processor/friend_feature", "module_chat", null, -1, Integer.MIN_VALUE));
  }
}
