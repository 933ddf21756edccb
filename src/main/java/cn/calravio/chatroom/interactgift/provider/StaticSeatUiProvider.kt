/*
 * Serves seats from a list of VoiceMikeViewLike objects that the lambda supplies anew on each
 * access, using the list index as the seat index. Bounds come from each view's lowGiftVV2 measured
 * on the screen.
 */
package cn.calravio.chatroom.interactgift.provider

import android.view.View
import android.widget.FrameLayout
import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.GiftPosition
import cn.calravio.chatroom.interactgift.VoiceMikeViewLike
import cn.calravio.chatroom.pk.VoiceMikeView

class StaticSeatUiProvider(
    private val voiceMikeViewsProvider: () -> List<VoiceMikeViewLike>
) : SeatUiProvider {

    override val seatCount: Int
        get() = voiceMikeViewsProvider().size

    override val lowGiftPositionMap: Map<Int, GiftPosition>
        get() {
            val views = voiceMikeViewsProvider()
            val result = linkedMapOf<Int, GiftPosition>()

            // A VoiceMikeView or any View is searched for lowGiftVV2; other VoiceMikeViewLike
            // objects give no entry.
            views.forEachIndexed { index, view ->
                val lowGiftView = when (view) {
                    is VoiceMikeView -> view.findViewById<View?>(R.id.lowGiftVV2)
                    is View -> view.findViewById<View?>(R.id.lowGiftVV2)
                    else -> null
                } ?: return@forEachIndexed

                // Only zero width or height excludes a found view here.
                if (lowGiftView.width == 0 || lowGiftView.height == 0) return@forEachIndexed

                val location = IntArray(2)
                lowGiftView.getLocationOnScreen(location)
                result[index] = GiftPosition(location[0], location[1], lowGiftView.width, lowGiftView.height)
            }

            return result
        }

    override fun getSeatEffectContainer(seatIndex: Int): FrameLayout? {
        // getOrNull gives null for an index outside the list, e.g. seatIndex 5 with four views.
        val view = voiceMikeViewsProvider().getOrNull(seatIndex)
        return view?.getSeatEffectContainer()
    }
}
