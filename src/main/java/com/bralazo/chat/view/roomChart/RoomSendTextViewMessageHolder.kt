/*
 * Binds an outgoing text message in a room chat. It applies fixed send-side styling, shows the
 * text taken from the message's JSON content and toggles a status icon from the send state. Long
 * presses go to the adapter's listener. Whether a timestamp appears above the bubble depends on
 * the previous item in the adapter.
 */
package com.bralazo.chat.view.roomChart

import android.graphics.Color
import android.view.View

import androidx.databinding.DataBindingUtil

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.UserUtils

import com.bralazo.chat.R
import com.bralazo.chat.data.MessgeContentBean
import com.bralazo.chat.databinding.ModuleRoomChatItemSendTextBinding
import com.bralazo.chat.view.viewholder.MessageBaseHolder
import com.solvimex.im.framework.imbase.widget.gone
import com.solvimex.im.nim.message.IMKitMessage

import java.util.Date

import kotlin.math.abs

class RoomSendTextViewMessageHolder(itemView: View) : MessageBaseHolder(itemView) {

    /**
     * Null if the view has no binding; layoutViews then returns before any view is styled.
     */
    var mBinding: ModuleRoomChatItemSendTextBinding? = DataBindingUtil.bind(itemView)

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        UserUtils.getUserInfo()
        val mBinding = this.mBinding ?: return
        // Background, colors and avatar visibility are set on every bind, so a recycled view
        // always gets the send-side look.
        mBinding.contentText.setBackgroundResource(R.drawable.module_room_chat_bg_text_send_msg)

        mBinding.contentText.setTextColor(Color.parseColor("#FFFFFF"))

        mBinding.timeText.setTextColor(Color.parseColor("#BBBBBB"))

        mBinding.avatarView.gone()

        // Content is read as JSON with a text field; a null text shows as empty, and if parsing
        // throws, the raw content string is shown instead.
        try {
            val contentJson =msg.content?:""
            val msgContentBean = GsonUtils.jsonToObj(contentJson, MessgeContentBean::class.java)
            val text = msgContentBean.text ?:""
            mBinding.contentText.text=text
        } catch (e: Exception) {
            e.printStackTrace()
            mBinding.contentText.text=msg.content
        }
        // Only send state 2 shows the status icon; every other state uses INVISIBLE, which keeps
        // the icon's space in the layout.
        if (msg.getSendState() == 2) {
            mBinding?.statusIcon?.visibility = View.VISIBLE

        } else {
            mBinding?.statusIcon?.visibility = View.INVISIBLE

        }
        // Returning true consumes the long press; the text currently displayed is what gets passed
        // to the listener.
        mBinding.contentText.setOnLongClickListener {
            adapter?.getOnItemClickListener()?.onItemLongClick(it, mBinding.contentText.text.toString())
            true
        }

        // The first item shows the time label whenever sendTs is positive. Later items show it
        // only when the gap to the previous item is at least 300,000 ms in either direction:
        // 1,000,000 and 1,300,000 ms show it, while 1,000,000 and 1,299,999 do not. With no
        // adapter, the label keeps whatever visibility the previous bind left.
        val adapter = adapter
        if (adapter != null) {
            if (position > 0) {
                val lastBaseMessage = adapter.getItem(position - 1)
                if (lastBaseMessage != null && msg.sendTs > 0) {
                    if (abs(msg.sendTs - lastBaseMessage.sendTs) >= 5 * 60 * 1000) {
                        mBinding.timeText.visibility = View.VISIBLE
                        mBinding.timeText.setText(TimeUtils.getTimeFormatText(Date(msg.sendTs)))

                    } else {
                        mBinding.timeText.visibility = View.GONE
                    }
                } else {
                    mBinding.timeText.visibility = View.GONE
                }
            } else {
                if (msg.sendTs > 0) {
                    mBinding.timeText.visibility = View.VISIBLE
                    mBinding.timeText.setText(TimeUtils.getTimeFormatText(Date(msg.sendTs)))
                } else {
                    mBinding.timeText.visibility = View.GONE
                }
            }
        }

    }
}
