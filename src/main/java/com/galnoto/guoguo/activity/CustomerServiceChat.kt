/*
 * Suspends until the IM layer sets up a single chat with the service account, then either routes
 * to the chat screen or shows a retry toast.
 */
package com.galnoto.guoguo.activity

import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.solvimex.im.nim.core.conversation.ConversationManager

/**
 * 准备客服单聊会话：会话就绪且当前用户 uid 与开户账号一致时跳转聊天页，
 * 否则提示重试；两种情况下都会关闭加载框。
 */
internal suspend fun MainActivity.openCustomerServiceChat(
    conversationId: String,
    serviceUid: String,
    uid: String,
) {
    val isSuccess: Boolean = ConversationManager.ensureSingleChatSession(conversationId, serviceUid, uid)
    // The uid comparison keeps the chat from opening if the logged-in account differs from the one
    // the session was prepared for, even when setup succeeded.
    if (isSuccess && UserUtils.getUserInfo().uid == uid) {
        ARouter.getInstance().build("/module_chat/chat_activity")
            .withString("params_conversation_id", conversationId)
            .withString("params_uid", serviceUid)
            .withString("params_nickname", "客服")
            .withString("params_skill_source", "main")
            .withBoolean("params_chat_is_sayhello", false)
            .navigation()
        dismissLoadingDialog()
    } else {
        // In this branch the dialog is closed before the toast; in the success branch it is closed
        // only after navigation starts.
        dismissLoadingDialog()
        ToastUtils.show("会话准备失败，请重试")
    }
}
