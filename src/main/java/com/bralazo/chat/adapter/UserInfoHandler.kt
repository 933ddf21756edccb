/*
 * Applies a fetched UserInfo to one conversation row in RoomConversationAdapter. The handler drops
 * results whose account or profile session is stale, or whose uid differs from the expected
 * sender. Otherwise it builds a UserBean, stores it on the cached conversation and queues a
 * background database insert through UserInsertLauncher. It then refreshes only that row with a
 * payload.
 */
package com.bralazo.chat.adapter

import androidx.lifecycle.viewModelScope

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.UserUtils

import com.solvimex.im.nim.data.room.entity.UserBean
import com.solvimex.im.nim.utils.UserCacheManager

import kotlinx.coroutines.launch

internal class UserInfoHandler(
    private val accountUid: String,
    private val profileSession: Long?,
    private val fromUserId: String,
    private val conversationId: String,
    private val adapter: RoomConversationAdapter
) : (UserInfo) -> Unit {
    override fun invoke(userInfo: UserInfo) {
        // 上下文校验：账号与会话版本都必须匹配，避免旧请求回写
        if (accountUid != UserUtils.getUserInfo().uid || profileSession == null || !UserCacheManager.isCurrent(accountUid, profileSession)) {
            return
        }

        // Replies for a different user are ignored, so one reply cannot overwrite another
        // conversation's user.
        if (userInfo.uid != fromUserId) {
            return
        }

        // A null name or avatar becomes an empty string.
        val userBean: UserBean = UserBean.copyFromUserBean2(
            conversationId,
            userInfo.uid,
            userInfo.name ?: "",
            userInfo.avatar ?: "",
            sex = userInfo.sex
        )

        // 回填会话的用户信息
        adapter.conversationMap[conversationId]?.user = userBean

        // 在 ViewModel 的作用域中启动后台任务
        adapter.conversationViewModel.viewModelScope.launch {
            UserInsertLauncher(userBean, accountUid, profileSession).launch(this)
        }

        // 定位当前会话在列表中的位置，只刷新这一项，避免全量刷新
        val index = adapter.differ.currentList.indexOfFirst { it.conversationId == conversationId }
        if (index >= 0) {
            // 使用 payload 机制只刷新用户信息
            adapter.notifyItemChanged(index, "payload_user_info")
        }
    }
}
