/*
 * Renders a received room-share card: room avatar, name and ID, the sender's avatar, a join button
 * and an optional time header. The room data lives on the message; when it is empty it is parsed
 * from the message's JSON content and stored back on the message. The join click is handed to the
 * holder's item-click listener with the room ID read during this bind.
 */
package com.bralazo.chat.view.viewholder

import android.view.View

import androidx.databinding.DataBindingUtil

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils

import com.alibaba.fastjson.JSON
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatItemReceiveShareRoomBinding
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitTextRoomShareMessage

import java.util.Date

class ReceiveShareMessageHolder(itemView: View) : MessageBaseHolder(itemView) {

    /**
     * All view work in layoutViews is skipped when this binding is null.
     */
    var mBinding = DataBindingUtil.bind<ModuleChatItemReceiveShareRoomBinding>(itemView)

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        mBinding?.apply {
            val fromUid = msg.sender
            // Only share messages are bound; any other message type leaves every view as a
            // previous bind left it.
            if(msg is IMKitTextRoomShareMessage){
                val data = msg
                // Parsing happens once per message, because the result is written back to
                // data.room and later binds find it filled.
                if (data.room.isNullOrEmpty()) {
                    try{
                        data.room = JSON.parseObject(msg.content)
                    }catch (e: Exception){
                        // On a parse failure the room stays empty and the name, ID and avatar
                        // below come out null.
                        e.printStackTrace()
                    }
                }
                val avatar = data.room?.getString("avatar")
                val name = data.room?.getString("name")
                val roomId = data.room?.getString("roomId")
                tvRoomName.text = name.toString()
                tvRoomID.text = String.format("ID:%s", roomId)
                GlideUtils.loadRoundImage(avatar, 10, imgRoom)
                // A banned sender shows the error placeholder; a null user counts as not banned.
                val isError = fromUser?.isBan?:false

                if (isError){
                    GlideUtils.loadImage(R.mipmap.img_error_holder_circle, imgAvatar)
                }else {
                    GlideUtils.loadAvatar(imgAvatar, fromUser?.avatar, fromUser?.isDynamicAvatar)
                }

                llJoin.setOnClickListener {
                    // The listener captures roomId from this bind, so a recycled view gets a new
                    // listener with the new room on rebind.
                    onItemClickListener?.joinRoom(roomId, false)
                }

                val messageAdapter = adapter
                // With no adapter the time view keeps its earlier visibility.
                if (messageAdapter != null) {
                    val preItem = messageAdapter.getItem(position - 1)
                    if (preItem != null) {
                        // Shown only when the gap to the previous message is at least 300000 ms (5
                        // minutes).
                        if (Math.abs(msg.sendTs - preItem.sendTs) >= 5 * 60 * 1000L) {
                            tvTime.visibility = View.VISIBLE
                            tvTime.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
                        } else {
                            tvTime.visibility = View.GONE
                        }
                    } else {
                        tvTime.visibility = View.GONE
                    }
                }
            }
        }
    }
}
