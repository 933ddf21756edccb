/*
 * Every incoming message and status update is posted to the main looper, so callers on any thread
 * touch the adapter only there, in arrival order. Each append trims the oldest entries past
 * maxCount. The list follows the newest entry only when it was already at the bottom.
 */
package cn.calravio.chatroom.controller

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cn.calravio.chatroom.entity.MessageMultipleEntity

/**
 * 公屏消息控制器：收到的公屏消息在主线程按到达顺序追加到列表，超出上限时去掉最早的消息；
 * 列表停在底部时滚到最新一条。发送回执按消息 id 更新对应条目的发送状态。
 */
class RoomMessageController(
    private val recyclerView: RecyclerView,
    private val adapter: BaseMultiItemQuickAdapter<MessageMultipleEntity, BaseViewHolder>,
    private val maxCount: Int = MAX_PUBLIC_MESSAGES
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun enqueueMessage(message: MessageMultipleEntity) {
        mainHandler.post { append(message) }
    }

    fun updateMessageStatus(messageId: String?, messageStatus: String?) {
        // Null or empty ids are ignored without posting anything.
        if (messageId.isNullOrEmpty()) return
        mainHandler.post {
            // Only the first entry with this id is updated.
            val index = adapter.data.indexOfFirst { it.messageId == messageId }
            if (index >= 0) {
                adapter.data[index].messageStatus = messageStatus
                adapter.notifyItemChanged(index)
            }
        }
    }

    private fun append(message: MessageMultipleEntity) {
        // This is read before adding, since the new row makes the list scrollable again.
        val atBottom = !recyclerView.canScrollVertically(1)
        adapter.addData(message)
        // With maxCount 100, a 101st message gives an overflow of 1 and drops index 0.
        val overflow = adapter.data.size - maxCount
        if (overflow > 0) {
            // Rows are removed from the data directly, then announced with a single range
            // notification.
            repeat(overflow) { adapter.data.removeAt(0) }
            adapter.notifyItemRangeRemoved(0, overflow)
        }
        if (atBottom) recyclerView.scrollToPosition(adapter.data.size - 1)
    }

    companion object {
        const val MAX_PUBLIC_MESSAGES = 100
    }
}
