/*
 * Binds a sent chat row that shares a room. It reads the room's avatar, name and id from the
 * message's room JSON object, and falls back to parsing the raw content when that object is
 * missing or empty. Tapping the join area forwards the room id to the base holder's
 * onItemClickListener. The previous adapter item decides whether the send time is shown.
 */
package com.bralazo.chat.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.UserUtils
import com.alibaba.fastjson.JSON
import com.bralazo.chat.databinding.ModuleChatItemSendShareRoomBinding
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitTextRoomShareMessage
import java.util.Date
import kotlin.math.abs

class SendShareMessageHolder(itemView: View) : MessageBaseHolder(itemView) {

    var mBinding: ModuleChatItemSendShareRoomBinding? = null

    init {
        mBinding = DataBindingUtil.bind(itemView)
    }

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        UserUtils.getUserInfo()
        mBinding?.run {
            if (msg !is IMKitTextRoomShareMessage) return
            // fall back to parsing the room from the raw content
            if (msg.room.isNullOrEmpty()) {
                try {
                    // A parse failure is only printed. In that case room keeps its old value, so
                    // the fields below read null.
                    msg.room = JSON.parseObject(msg.content)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val roomAvatar = msg.room?.getString("avatar")
            val roomName = msg.room?.getString("name")
            val roomId = msg.room?.getString("roomId")
            roomNameText.text = AppStringUtils.truncateName(roomName, 8)
            roomIdText.text = "ID:%s".format(roomId)
            GlideUtils.loadRoundImage(roomAvatar, 10, imgRoom)
            // The avatar comes from the fromUser argument, not from the message.
            GlideUtils.loadAvatar(imgAvatar, fromUser?.avatar, fromUser?.isDynamicAvatar)
            joinLayout.setOnClickListener {
                // false is passed as joinRoom's second argument, and nothing happens when no
                // listener is set.
                onItemClickListener?.joinRoom(roomId, false)
            }
            adapter?.run {
                // Unlike the other row types, position 0 never calls getItem. It shows the time
                // whenever sendTs is non-zero, and when sendTs is 0 it leaves the time row's
                // visibility unchanged.
                if (position > 0) {
                    val preMsg = getItem(position - 1)
                    if (preMsg == null) {
                        timeText.visibility = View.GONE
                    } else {
                        // show the time when more than five minutes passed since the previous message
                        if (abs(msg.sendTs - preMsg.sendTs) < 300000L) {
                            timeText.visibility = View.GONE
                        } else {
                            timeText.visibility = View.VISIBLE
                            timeText.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
                        }
                    }
                } else if (msg.sendTs != 0L) {
                    timeText.visibility = View.VISIBLE
                    timeText.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
                }
            }
        }
    }
}
