/*
 * Keeps one view per gift message id inside the given container. showOrUpdate creates a view
 * through the factory the first time an id appears and only brings the existing view to front
 * after that. remove clears a view through the factory before detaching it.
 */
package cn.calravio.chatroom.interactgift

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.calravio.chatroom.interactgift.data.SeatGiftRemoveReason
import cn.calravio.chatroom.interactgift.data.SeatMagicGiftItem
import cn.calravio.chatroom.interactgift.factory.SeatMagicGiftViewFactory

class SeatMagicGiftLayer(
    private val container: FrameLayout
) {

    data class GiftHolder(
        val giftMsgId: String,
        val view: View
    )

    /**
     * The linked map keeps insertion order, so removeAll goes oldest first.
     */
    private val holderMap = linkedMapOf<String, GiftHolder>()

    fun contains(giftMsgId: String): Boolean = holderMap.containsKey(giftMsgId)

    fun isEmpty(): Boolean = holderMap.isEmpty()

    fun release() {
        removeAll(SeatGiftRemoveReason.MANUAL_CLEAR)
        holderMap.clear()
    }

    fun remove(giftMsgId: String, reason: SeatGiftRemoveReason) {
        // Unknown ids are ignored.
        val holder = holderMap.remove(giftMsgId) ?: return
        SeatMagicGiftViewFactory.clear(holder.view)
        (holder.view.parent as? ViewGroup)?.removeView(holder.view)
    }

    fun removeAll(reason: SeatGiftRemoveReason) {
        // Keys are copied first because remove changes the map during iteration.
        val ids = holderMap.keys.toList()
        ids.forEach { remove(it, reason) }
    }

    fun showOrUpdate(item: SeatMagicGiftItem) {
        // For a known id, the existing view is reused and the item's new data is not applied.
        holderMap[item.giftMsgId]?.let {
            it.view.bringToFront()
            it.view.invalidate()
            container.invalidate()
            return
        }

        // When the factory returns null, nothing is tracked, so a later call with the same id
        // tries again.
        val view = SeatMagicGiftViewFactory.create(container.context, item) ?: return
        container.addView(view)
        view.bringToFront()

        holderMap[item.giftMsgId] = GiftHolder(
            giftMsgId = item.giftMsgId,
            view = view
        )
    }
}
