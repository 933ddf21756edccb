package cn.calravio.chatroom.controller

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.entity.MessageMultipleEntity
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 房间公屏：新消息追加到列表末尾；停在底部时跟随滚动，翻看历史时累计未读条数，
 * 点未读提示回到底部。
 */
class RoomMessageController(
    private val recyclerView: RecyclerView,
    private val adapter: BaseQuickAdapter<MessageMultipleEntity, *>,
    private val unreadView: TextView? = null,
) {
    private var unreadCount = 0

    init {
        unreadView?.setOnClickListener { scrollToBottom() }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (!recyclerView.canScrollVertically(1)) clearUnread()
            }
        })
    }

    fun enqueueMessage(message: MessageMultipleEntity) {
        val atBottom = !recyclerView.canScrollVertically(1)
        adapter.addData(message)
        if (atBottom) {
            recyclerView.scrollToPosition(adapter.itemCount - 1)
        } else {
            unreadCount++
            unreadView?.text = "${unreadCount}条新消息"
            unreadView?.visibility = View.VISIBLE
        }
    }

    fun updateMessageStatus(messageId: String?, messageStatus: String?) {
        if (messageId.isNullOrEmpty()) return
        val index = adapter.data.indexOfLast { it.messageId == messageId }
        if (index < 0) return
        adapter.data[index].messageStatus = messageStatus
        adapter.notifyItemChanged(index)
    }

    private fun scrollToBottom() {
        if (adapter.itemCount > 0) recyclerView.scrollToPosition(adapter.itemCount - 1)
        clearUnread()
    }

    private fun clearUnread() {
        unreadCount = 0
        unreadView?.visibility = View.GONE
    }
}
