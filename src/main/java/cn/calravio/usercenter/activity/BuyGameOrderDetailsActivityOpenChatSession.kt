/*
 * Suspending helper that prepares a single chat session for a conversation and the activity's uid,
 * then logs a chat click and routes to the chat screen. It reads uid, skillId, masterInfoBean and
 * source from the activity at call time. On failure it only shows a toast.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.log.AliLogService2
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.solvimex.im.nim.core.conversation.ConversationManager

internal suspend fun openChatSession(
    serverConversationId: String,
    activity: BuyGameOrderDetailsActivity,
    openingAccount: String
) {
    val chatPrepared = ConversationManager.ensureSingleChatSession(
        serverConversationId,
        activity.uid,
        openingAccount
    )
    // The uid check runs after the suspending call, so it compares openingAccount against whoever
    // is logged in at that later moment.
    if (!chatPrepared || UserUtils.getUserInfo().uid != openingAccount) {
        ToastUtils.show("会话准备失败，请重试")
        return
    }

    AliLogService2.upChatClickLog(
        hashMapOf(
            "uid" to activity.uid,
            "source" to "orderDetail",
            "sid" to activity.skillId
        )
    )

    // A null masterInfoBean passes a null nickname.
    ARouter.getInstance().build("/module_chat/chat_activity")
        .withString("params_conversation_id", serverConversationId)
        .withString("params_uid", activity.uid)
        .withString("params_nickname", activity.masterInfoBean?.name)
        .withString(
            "params_skill_source",
            activity.source
        )
        .withBoolean("params_chat_is_sayhello", false)
        .navigation()
}
