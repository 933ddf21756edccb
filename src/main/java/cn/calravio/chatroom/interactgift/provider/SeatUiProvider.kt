/*
 * Seat layout contract for gift effects: seat count, per-seat low-gift screen bounds and effect
 * containers; uid-keyed bounds default to empty.
 */
package cn.calravio.chatroom.interactgift.provider

import android.widget.FrameLayout
import cn.calravio.chatroom.entity.GiftPosition

interface SeatUiProvider {
    val seatCount: Int
    val lowGiftPositionMap: Map<Int, GiftPosition>

    fun getSeatEffectContainer(seatIndex: Int): FrameLayout?

    val lowGiftPositionMapByUid: Map<String, GiftPosition>
        get() = emptyMap()
}
