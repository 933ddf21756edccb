/*
 * Registers the "module_chat" group, which mixes route kinds: five ACTIVITY entries, one FRAGMENT
 * and one PROVIDER, all keyed by paths under "/module_chat/". loadInto only puts entries into the
 * caller's atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bralazo.chat.activity.AddFriendActivity;
import com.bralazo.chat.activity.ChatActivity;
import com.bralazo.chat.activity.FriendRequestActivity;
import com.bralazo.chat.activity.MyFriendRequestActivity;
import com.bralazo.chat.activity.SayHelloPreviewActivity;
import com.bralazo.chat.fragment.RoomChartFragment;
import com.bralazo.chat.friend.FriendFeatureProcessor;

import java.util.Map;

public class ARouter$$Group$$module_chat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // params_chat_is_sayhello is boolean (0); the other four extras, including params_uid, are
    // Strings (8).
    atlas.put("/module_chat/chat_activity", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/module_chat/chat_activity", "module_chat", new java.util.HashMap<String, Integer>(){{put("params_uid", 8); put("params_conversation_id", 8); put("params_skill_source", 8); put("params_nickname", 8); put("params_chat_is_sayhello", 0); }}, -1, Integer.MIN_VALUE));
    // This route is typed FRAGMENT, so resolving the path yields a RoomChartFragment instance
    // instead of starting an activity; its extras, including roomId, are all Strings.
    atlas.put("/module_chat/chat_fragment", RouteMeta.build(RouteType.FRAGMENT, RoomChartFragment.class, "/module_chat/chat_fragment", "module_chat", new java.util.HashMap<String, Integer>(){{put("params_uid", 8); put("params_conversation_id", 8); put("params_nickname", 8); put("roomId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_chat/friend/add", RouteMeta.build(RouteType.ACTIVITY, AddFriendActivity.class, "/module_chat/friend/add", "module_chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_chat/friend/requests", RouteMeta.build(RouteType.ACTIVITY, FriendRequestActivity.class, "/module_chat/friend/requests", "module_chat", null, -1, Integer.MIN_VALUE));
    // The nested path "/module_chat/friend/requests/sent" is a separate key from
    // "/module_chat/friend/requests", so each resolves to its own activity.
    atlas.put("/module_chat/friend/requests/sent", RouteMeta.build(RouteType.ACTIVITY, MyFriendRequestActivity.class, "/module_chat/friend/requests/sent", "module_chat", null, -1, Integer.MIN_VALUE));
    // A PROVIDER route with no extras: FriendFeatureProcessor is looked up by this path as a
    // service object rather than shown as a screen.
    atlas.put("/module_chat/processor/friend_feature", RouteMeta.build(RouteType.PROVIDER, FriendFeatureProcessor.class, "/module_chat/processor/friend_feature", "module_chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_chat/say_hello_activity", RouteMeta.build(RouteType.ACTIVITY, SayHelloPreviewActivity.class, "/module_chat/say_hello_activity", "module_chat", null, -1, Integer.MIN_VALUE));
  }
}
