/*
 * Function object that returns the eighthFrame view of the binding passed to its constructor; the
 * result may be null.
 */
package cn.calravio.chatroom.activity

import android.widget.FrameLayout
import cn.calravio.chatroom.databinding.ModuleChatroomActivityAuctionRoomBinding

internal class EighthFrameProvider(private val binding: ModuleChatroomActivityAuctionRoomBinding) : () -> FrameLayout? {
    override fun invoke() = binding.eighthFrame
}
