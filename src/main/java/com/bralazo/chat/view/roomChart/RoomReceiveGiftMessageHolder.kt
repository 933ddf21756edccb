/*
 * Binds a received gift message in the room chat list. It restyles the bubble and clears the gift
 * image, name and price so a recycled holder shows nothing stale, then fills them from the content
 * JSON. Type "301" is read as MessageGiftBeanV2 with the gift under gift, and any other type as
 * MessageGiftBean with the gift under extras. Both paths show the cover image, the name with the
 * count, and the total value. Parse errors are only printed, so the cleared fields stay blank. A
 * time header appears under the same five-minute rule against the previous adapter item.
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
import com.bralazo.chat.databinding.ModuleChatItemReceivceGiftBinding
import com.bralazo.chat.view.viewholder.MessageBaseHolder
import com.solvimex.im.framework.imbase.widget.gone
import com.solvimex.im.nim.message.IMKitMessage

import java.util.Date

import kotlin.math.abs

class RoomReceiveGiftMessageHolder(view: View) : MessageBaseHolder(view) {

    val mBinding: ModuleChatItemReceivceGiftBinding? = DataBindingUtil.bind(itemView)

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        mBinding?.let { v ->
            v.avatar.gone()
            v.time.setTextColor(Color.parseColor("#BBBBBB"))
            v.title.setTextColor(Color.parseColor("#FFFFFF"))
            v.giftName.setTextColor(Color.parseColor("#0FE7CC"))
            v.price.setTextColor(Color.parseColor("#80FFFFFF"))
            v.msgContent.setBackgroundResource(R.drawable.module_room_chat_bg_text_receive_msg)
            v.gift.setImageDrawable(null)
            v.giftName.text = ""
            v.price.text = ""
            try {
                val content = msg.content ?: ""
                when (msg.type) {
                    "301" -> {
                        // Empty content gives null here, and the safe call then leaves image, name
                        // and price blank.
                        val giftMessageV2 = Gson().fromJson(content, MessageGiftBeanV2::class.java)
                        // If the bean or its gift is null, the whole block is skipped and the
                        // fields stay as cleared above.
                        giftMessageV2?.gift?.apply {
                            GlideUtils.loadImage(coverUrl, v.gift)
                            // Leading space, then name and num separated by a space, e.g. name
                            // Rose and num 3 give " Rose 3".
                            v.giftName.text =
                                " %s %s".format(name, num)
                            // 价值xxx 钻石
                            v.price.text =
                                "价值%s 钻石".format((num ?: 0) * (diamonds ?: 0))
                        }
                    }
                    else -> {
                        // Empty content gives null here; the call on it throws and ends in the
                        // catch, so name and price stay blank.
                        val giftMessage = Gson().fromJson(content, MessageGiftBean::class.java)
                        // A null extras also leaves the cleared fields blank.
                        giftMessage.extras?.apply {
                            // The total value below is count times per-gift diamonds, with null
                            // read as 0; for example, num 3 and diamonds 10 give 价值30 钻石.
                            GlideUtils.loadImage(coverUrl, v.gift)
                            v.giftName.text =
                                " %s %s".format(name, num)
                            // 价值xxx 钻石
                            v.price.text =
                                "价值%s 钻石".format((num ?: 0) * (diamonds ?: 0))
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Without an adapter, the time view keeps whatever visibility it had from an earlier
            // bind.
            adapter?.apply {
                var showTime = false
                if (position > 0) {
                    val prevItem: IMKitMessage? = getItem(position - 1)
                    if (prevItem != null && msg.sendTs > 0) {
                        // A gap of at least 300000 ms from the previous item's send time, in
                        // either direction, shows the time.
                        showTime = abs(msg.sendTs - prevItem.sendTs) >= 300000L //两条消息间隔大于5分钟，显示时间
                    }
                } else if (msg.sendTs > 0) {
                    showTime = true //first msg
                }
                if (showTime) {
                    v.time.visibility = View.VISIBLE
                    v.time.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
                } else {
                    v.time.visibility = View.GONE
                }

            }
        }
    }
}
