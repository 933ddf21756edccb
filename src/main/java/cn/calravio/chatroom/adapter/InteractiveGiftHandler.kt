/*
 * Plays a queue of image URLs frame by frame in a seat's gift view by re-sending the same message
 * to itself. Each message whose what value is inside the invalid range takes one URL, loads it and
 * schedules itself again after the delay. The first message that finds the queue empty resets the
 * seat's state and hides the view. The giftGifMap flag written here is later read by the emote
 * animation callback to decide whether the companion view is shown.
 */
package cn.calravio.chatroom.adapter

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import cn.calravio.common.extension.clearImage
import cn.calravio.common.extension.setGone
import cn.calravio.common.extension.setVisible
import cn.calravio.common.utils.GlideUtils
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.ranges.IntRange

class InteractiveGiftHandler(
    private val invalid: IntRange,
    private val adapter: BaseMultipleItemQuickAdapter,
    looper: Looper,
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what in invalid) {
            // obj holds: [0] url queue, [1] target view, [2] companion view, [4] delay in ms
            val os = msg.obj as Array<*>
            val queue = (os[0] as ConcurrentLinkedQueue<String>)
            val giftChest = os[1] as ImageView
            val giftEmote1 = os[2] as ImageView
            val delay = os[4] as Long
            if (!queue.isEmpty()) {
                // The chest view shows only while the companion view is hidden, so the two never
                // appear together.
                if (giftEmote1.visibility == View.VISIBLE) {
                    setGone(giftChest)
                } else {
                    setVisible(giftChest)
                }
                adapter.giftGifMap.put(msg.what, true)
                val url = queue.poll()
                url?.let {
                    GlideUtils.loadImageWithWebTransformation(
                        it,
                        giftChest,
                    )
                }
                val tempMsg = adapter.handler?.obtainMessage()
                tempMsg?.run {
                    this.what = msg.what
                }
                tempMsg?.run {
                    this.obj = msg.obj
                }
                tempMsg?.let {
                    // Example: three URLs with a delay of 1000 give frames at 0, 1 and 2 s, and
                    // the empty-queue cleanup runs at about 3 s.
                    this.sendMessageDelayed(
                        it,
                        delay
                    )
                }
            } else {
                adapter.giftGifMap.put(msg.what, false)
                // The seat's next occupant may be shown gifts again.
                adapter.giftGifUids.remove(msg.what)
                clearImage(giftChest)
                setGone(giftChest)
            }
        }
    }
}
