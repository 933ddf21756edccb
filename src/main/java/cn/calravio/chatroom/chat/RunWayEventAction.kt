package cn.calravio.chatroom.chat

import cn.calravio.chatroom.event.RunWayEvent

import org.greenrobot.eventbus.EventBus

internal class RunWayEventAction(
    private val id: Long,
    private val content: String?
) : () -> Unit {
    /**
     * Invoking builds a RunWayEvent from id and content and hands it to EventBus.getDefault().post.
     */
    override fun invoke() {
        EventBus.getDefault().post(RunWayEvent(id, content))
    }
}
