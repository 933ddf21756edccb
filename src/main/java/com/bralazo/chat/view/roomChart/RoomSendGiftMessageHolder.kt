/*
 * Binds the sender's own gift message in a room chat. The avatar is hidden, fixed colors and the
 * background are applied, and the JSON content is parsed into one of two gift shapes, chosen by
 * the message type. The cover image, the name with its count and the diamond value are filled from
 * whichever shape parses. The time label follows the same five-minute rule against the previous
 * adapter item.
 */
package com.bralazo.chat.view.roomChart

import android.graphics.Color
import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import com.google.gson.Gson
import com.bralazo.chat.R
import com.bralazo.chat.data.MessageGiftBean
import com.bralazo.chat.data.MessageGiftBeanV2
import com.bralazo.chat.databinding.ModuleChatItemSendGiftBinding
import com.bralazo.chat.view.viewholder.MessageBaseHolder
import com.solvimex.im.framework.imbase.widget.gone
import com.solvimex.im.nim.message.IMKitMessage
import java.util.Date

class RoomSendGiftMessageHolder(view: View) : MessageBaseHolder(view) {

    /**
     * The binding is made at construction; it is null when the view carries no data binding, and
     * then layoutViews does nothing.
     */
    val mBinding = DataBindingUtil.bind<ModuleChatItemSendGiftBinding>(view)

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        mBinding?.apply {
            imgAvatar.gone()
            tvTime.setTextColor(Color.parseColor("#BBBBBB"))
            tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
            tvGiftName.setTextColor(Color.parseColor("#0FE7CC"))
            tvPrice.setTextColor(Color.parseColor("#80FFFFFF"))
            llMsgContent.setBackgroundResource(R.drawable.module_room_chat_bg_text_send_msg)

            try {
                val content = msg.content ?: ""
                // Type "301" carries the gift under a gift field and formats name and count as "
                // Rose 3". Any other type reads an extras field and formats them as "Rose x3".
                if (msg.type == "301") {
                    val gift = Gson().fromJson(content, MessageGiftBeanV2::class.java)
                    if (gift != null) {
                        gift.gift?.apply {
                            GlideUtils.loadImage(coverUrl, imgGift)
                            tvGiftName.text = String.format(" %s %s", name, num)
                            tvPrice.text = String.format("价值%s 钻石", diamonds)
                        }
                    }
                } else {
                    val extras = Gson().fromJson(content, MessageGiftBean::class.java).extras
                    extras?.apply {
                        GlideUtils.loadImage(coverUrl, imgGift)
                        tvGiftName.text = String.format("%s x%s", name, num)
                        tvPrice.text = String.format("价值%s 钻石", diamonds)
                    }
                }
            } catch (e: Exception) {
                // After a parse failure, the image, name and price keep whatever the recycled view
                // last showed; the time label still updates.
                e.printStackTrace()
            }

            // 显示时间
            if (adapter != null) {
                // For example, items 299,999 ms apart leave the label gone, while items 300,000 ms
                // apart show it, formatted from this message's own time.
                if (position > 0) {
                    val previousMsg = adapter?.getItem(position - 1)
                    if (previousMsg != null && msg.getUpdateTime() > 0)
                        // 5 minutes
                        if (Math.abs(msg.getUpdateTime() - previousMsg.getUpdateTime()) >= 300000L) {
                            tvTime.visibility = View.VISIBLE
                            tvTime.text = TimeUtils.getTimeFormatText(Date(msg.getUpdateTime()))
                        } else {
                            tvTime.visibility = View.GONE
                        }
                    else {
                        tvTime.visibility = View.GONE
                    }
                } else if (msg.getUpdateTime() > 0) {
                    tvTime.visibility = View.VISIBLE
                    tvTime.text = TimeUtils.getTimeFormatText(Date(msg.getUpdateTime()))
                } else {
                    tvTime.visibility = View.GONE
                }
            }
        }

    }

}
