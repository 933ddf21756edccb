package com.galnoto.guoguo.findbuddy.view

import cn.calravio.common.utils.ToastUtils
import com.bralazo.chat.friend.FriendListRefreshEvent
import com.bralazo.chat.friend.model.FriendRequestItem
import com.bralazo.chat.friend.repository.FriendRepositoryProvider
import com.bralazo.chat.manager.UnreadCountManager
import com.galnoto.guoguo.findbuddy.floating.bean.FloatOrderMessageBean
import kotlin.coroutines.cancellation.CancellationException
import org.greenrobot.eventbus.EventBus

/**
 * Accepts the friend request of a floating card, as the friend-request page does: on success the
 * pending count and the friend list refresh and the card goes; a failure shows its message and the
 * card stays.
 */
internal suspend fun acceptFriendRequestAction(
    request: FriendRequestItem,
    view: OrderFloatingView,
    data: FloatOrderMessageBean,
    position: Int
) {
    val result = runCatching { FriendRepositoryProvider.repository.accept(request.actionUid) }
    if (result.isSuccess) {
        ToastUtils.show("已接受")
        UnreadCountManager.refreshPendingFriendApplyCount()
        EventBus.getDefault().post(FriendListRefreshEvent)
        view.removeItemMessage(data, position)
    }
    result.exceptionOrNull()?.let {
        if (it is CancellationException) throw it
        ToastUtils.show(it.message ?: "处理失败")
    }
}
