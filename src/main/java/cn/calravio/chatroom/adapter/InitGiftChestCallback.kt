/*
 * Completion callback for one chest animation. When it is told the animation has ended, it removes
 * the chest from the pending queue and posts a message carrying the view holder to the adapter's
 * chestHandler, which runs the next step.
 */
package cn.calravio.chatroom.adapter

import android.os.Message
import cn.calravio.chatroom.entity.ChestBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.concurrent.ConcurrentLinkedQueue

internal class InitGiftChestCallback(
    private val queue: ConcurrentLinkedQueue<ChestBean>,
    private val chestBean: ChestBean,
    private val adapter: BaseMultipleItemQuickAdapter,
    private val what: Int,
    private val holder: BaseViewHolder
) : (Boolean) -> Unit {

    override fun invoke(isEnd: Boolean) {
        val ended = isEnd
        if (!ended) return
        queue.remove(chestBean)
        // If chestHandler is null, no message is built or sent, but the chest has still been
        // removed from the queue.
        val mess: Message? = adapter.chestHandler?.obtainMessage()
        mess?.run {
            this.what = this@InitGiftChestCallback.what
            this.obj = holder
        }
        mess?.let {
            adapter.chestHandler?.sendMessage(it)
        }
    }
}
