/*
 * Reads seat bounds and effect containers straight from the RecyclerView's current view holders by
 * adapter position, keeping no state and needing no registration. Seats whose holders are not laid
 * out are left out, and uid-keyed bounds stay the interface's empty default.
 */
package cn.calravio.chatroom.interactgift.provider

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.GiftPosition
import cn.calravio.chatroom.view.VoiceMikeHeaderView

class RecyclerSeatUiProvider(
    private val recyclerView: RecyclerView,
    private val itemCountProvider: () -> Int
) : SeatUiProvider {

    override val seatCount: Int
        get() = itemCountProvider()

    override val lowGiftPositionMap: Map<Int, GiftPosition>
        get() {
            val result = linkedMapOf<Int, GiftPosition>()
            val count = itemCountProvider()

            // findViewHolderForAdapterPosition gives null for positions without a laid-out holder,
            // so off-screen seats are skipped; e.g. with ten items and rows 0 to 5 visible, at
            // most keys 0 to 5 appear.
            for (position in 0 until count) {
                val holder = recyclerView.findViewHolderForAdapterPosition(position) ?: continue
                val itemView = holder.itemView
                if (!itemView.isAttachedToWindow) continue

                val lowGiftView = itemView.findViewById<View?>(R.id.lowGiftVV2) ?: continue
                // The low-gift view must also be attached and have nonzero size.
                if (!lowGiftView.isAttachedToWindow || lowGiftView.width == 0 || lowGiftView.height == 0) continue

                val location = IntArray(2)
                lowGiftView.getLocationOnScreen(location)
                result[position] = GiftPosition(location[0], location[1], lowGiftView.width, lowGiftView.height)
            }

            return result
        }

    override fun getSeatEffectContainer(seatIndex: Int): FrameLayout? {
        val holder = recyclerView.findViewHolderForAdapterPosition(seatIndex) ?: return null
        // Null if the item view has no voiceMikeHead.
        val headerView = holder.itemView.findViewById<VoiceMikeHeaderView?>(R.id.voiceMikeHead) ?: return null
        return headerView.getSeatEffectContainer()
    }
}
