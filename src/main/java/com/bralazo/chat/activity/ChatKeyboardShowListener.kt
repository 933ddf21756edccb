/*
 * Relays events from the chat screen's InputLayout to ChatActivity. When the keyboard opens, the
 * list scrolls to the bottom. Send-button and scroll-to-end requests call straight into the
 * activity. A recorded voice clip becomes an audio message through the activity's presenter.
 */
package com.bralazo.chat.activity

import cn.calravio.common.extension.applicationScope
import com.bralazo.chat.databinding.ModuleChatActivityChatBinding
import com.bralazo.chat.input.InputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatKeyboardShowListener(
    private val binding: ModuleChatActivityChatBinding,
    private val activity: ChatActivity
) : InputLayout.OnKeyBoardShowListener {
    override fun onReplayShow(type: Int) = Unit

    override fun onShow(show: Boolean) {
        if (show) {
            // Posted so the scroll runs after the main-thread work already queued, not inside the
            // keyboard callback.
            binding.recyclerView.post { activity.smartScrollToBottom() }
        }
    }

    override fun onScrollToEnd() {
        activity.smartScrollToBottom()
    }

    override fun onBtnSend() {
        activity.sendMessage()
    }

    override fun onVoiceSned(url: String, duration: Long) {
        if (!activity.canSend()) return
        applicationScope.launch( ) {
            withContext(Dispatchers.Main) {
                // Checked again on the main thread because the account, chat state or activity
                // lifecycle can change after the clip is reported; any mismatch drops the clip.
                if (!activity.isActivityAccountCurrent() || !activity.chatDataStarted || activity.isFinishing || activity.isDestroyed) {
                    return@withContext
                }
                activity.msgPresnter?.setAudioMessage(activity.uid, url, duration, activity.source)
            }
        }
    }

}
