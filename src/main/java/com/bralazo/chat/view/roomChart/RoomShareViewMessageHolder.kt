/*
 * Binds a room-share card message. The shared room's data is a JSON object kept on the message,
 * parsed from the content when first needed. Its avatar, name and ID fill the card. The time label
 * starts hidden and is revealed by the same five-minute gap rule the text holder uses.
 */
package com.bralazo.chat.view.roomChart

import android.view.View

import androidx.databinding.DataBindingUtil

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.bralazo.chat.R
import com.bralazo.chat.data.MessgeContentBean
import com.bralazo.chat.databinding.ModuleRoomChatItemShareBinding
import com.bralazo.chat.view.viewholder.MessageBaseHolder
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitTextRoomShareMessage

import java.util.Date

import kotlin.math.abs

class RoomShareViewMessageHolder(itemView: View) :
  MessageBaseHolder(itemView) {
    var mBinding: ModuleRoomChatItemShareBinding? = DataBindingUtil.bind(itemView)

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        if (msg !is IMKitTextRoomShareMessage) {
            return
        }
        // Parses only when room is missing or empty. The result is stored on the message itself,
        // so later binds of the same message reuse it. A parse failure is printed and leaves room
        // unchanged.
        if (msg.room == null || msg.room!!.isEmpty()) {
            try {
                msg.room = JSON.parseObject(msg.content)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
       // Each field is read with getString, which gives null when room is null or the key is
       // absent.
       val avatarUrl = msg.room?.getString("avatar")
       val roomName= msg.room?.getString("name")
       val  roomId =msg.room?.getString("roomId")

        // This check comes after parsing, so the room object is still cached on the message even
        // when this view has no binding.
        val mBinding = mBinding ?: return
        // Loads the avatar with a corner value of 6 and a dark placeholder drawable; the 48f and
        // 0f arguments go to GlideUtils as given.
        GlideUtils.loadRoundImage(
            itemView.context,
            avatarUrl,
            6,
            mBinding.imgAvatar,
            48f,
            0f,
            R.drawable.moudule_chart_room_load_image_placeholder_black
        )

        try {
            val contentJson = msg?.content ?: ""
            val gson = Gson()
            val msgContentBean: MessgeContentBean = gson.fromJson(
                contentJson,
                MessgeContentBean::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            mBinding.nameText.setText("")
        }

        mBinding.nameText.setText(roomName)
        mBinding.idText.setText("ID: $roomId")
        // Hidden first so the label stays gone wherever the branches below set nothing: when there
        // is no adapter, or when the first item lacks a positive sendTs.
        mBinding.timeText.visibility = View.GONE
        val adapter = adapter
        if (adapter != null) {
            // The time label shows when this message and the previous item are at least five
            // minutes (300,000 ms) apart, in either direction; the first item shows it, like the
            // other room holders.
            if (position > 0) {
                // A null previous item hides the label instead of comparing timestamps.
                val lastBaseMessage = adapter.getItem(position - 1)
                if (lastBaseMessage != null && msg.sendTs > 0) {
                    if (abs(msg.sendTs - lastBaseMessage.sendTs) >= 5 * 60 * 1000) {
                        mBinding.timeText.visibility = View.VISIBLE
                        mBinding.timeText.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
                    } else {
                        mBinding.timeText.visibility = View.GONE
                    }
                } else {
                    mBinding.timeText.visibility = View.GONE
                }
            } else if (msg.sendTs > 0) {
                mBinding.timeText.visibility = View.VISIBLE
                mBinding.timeText.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
            }
        }
    }
}
