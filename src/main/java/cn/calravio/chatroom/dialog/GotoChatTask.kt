/*
 * Opens a chat with the user shown in the card dialog. It first checks that the dialog and the
 * logged-in account still match the values captured when the task was built. It then creates the
 * local session on the IO dispatcher and saves the route details in MMKV. Finally it logs the
 * jump, finishes any running ChatActivity and navigates to the chat screen. The finally block
 * always clears dialog.isGotoChatRunning, whether the task succeeds, returns early or fails.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.common.Constants
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.RunningActivityManager
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.bralazo.chat.activity.ChatActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GotoChatTask(
    private val dialog: UserCardInfoDialog,
    private val uid: String,
    private val routeAccountUid: String,
    private val cid: String,
    private val nickname: String,
) {
    suspend fun run() {
        try {
            // Stops with a toast if the dialog now shows a different user or the logged-in account
            // has changed since this task was created.
            if (dialog.taUid != uid || UserUtils.getUserInfo().uid != routeAccountUid) {
                ToastUtils.showCenter("用户信息未匹配，请重新打开弹窗")
                return
            }
            withContext(Dispatchers.IO) {
                GotoChatSessionCreator(
                    cid = cid,
                    uid = uid,
                    dialog = dialog,
                ).createSession()
            }
            // Checked again after the suspension, because the dialog may have been removed or the
            // account switched while the session was being created. The return is silent, and the
            // flag is still reset.
            if (!dialog.isAdded || UserUtils.getUserInfo().uid != routeAccountUid) return

            val jsonObject = JSONObject()
            jsonObject.put("uid", uid)
            jsonObject.put("taUid", dialog.taUid)
            jsonObject.put("conversationId", cid)
            jsonObject.put("accountUid", routeAccountUid)
            jsonObject.put("createdAt", System.currentTimeMillis())
            // Stores uid, taUid, conversation id, account uid and a millisecond timestamp as one
            // JSON string, replacing any earlier entry under this key.
            MmkvHelper.put(Constants.PARAMS_USER_CARD_INFO, jsonObject.toString())
            AliLogService2.upChatClickLog(
                hashMapOf(
                    "uid" to uid,
                    "source" to "UserCardInfo",
                    "taUid" to dialog.taUid,
                    "conversationId" to cid,
                    "message" to "开始跳转聊天页",
                )
            )
            // Any ChatActivity that is already running is finished before the new chat screen is
            // opened.
            if (RunningActivityManager.isActivityRunning(ChatActivity::class.java.name)) {
                val activity = RunningActivityManager.getActivity(ChatActivity::class.java.name)
                activity?.finish()
            }

            // requireContext throws if the dialog is detached, and that exception is handled by
            // the catch below.
            ARouter.getInstance().build("/module_chat/chat_activity")
                .withString("params_conversation_id", cid)
                .withString("params_uid", uid)
                .withString("params_nickname", nickname)
                .withString("params_skill_source", "UserCardInfo")
                .withBoolean("params_chat_is_sayhello", false)
                .navigation(dialog.requireContext())
        } catch (exception: Exception) {
            // Any exception is logged with its message and shown to the user as a generic toast
            // instead of being propagated.
            AliLogService2.upChatClickLog(
                hashMapOf(
                    "uid" to uid,
                    "source" to "UserCardInfo",
                    "taUid" to dialog.taUid,
                    "conversationId" to cid,
                    "message" to "跳转异常：${exception.message}",
                )
            )
            ToastUtils.showCenter("打开聊天失败，请稍后重试")
        } finally {
            dialog.isGotoChatRunning = false
        }
    }
}
