/*
 * Binds a sent gift row: the current user's own avatar, gift cover, name, count and price parsed
 * from the message JSON, and the time label. The JSON is tried first as MessageGiftBean and then,
 * if it has no extras, as MessageC2CGiftBean. Any parse error only skips the gift views.
 */
package com.bralazo.chat.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.UserUtils
import com.google.gson.Gson
import com.bralazo.chat.data.MessageC2CGiftBean
import com.bralazo.chat.data.MessageGiftBean
import com.bralazo.chat.databinding.ModuleChatItemSendGiftBinding
import com.solvimex.im.nim.message.IMKitMessage
import java.util.Date
import kotlin.math.abs

/**
 * Binds a gift message sent by this user, accepting the same two payload shapes as
 * ReceiveGiftMessageHolder.
 */
class SendGiftMessageHolder(view: View) : MessageBaseHolder(view) {
    val mBinding: ModuleChatItemSendGiftBinding? = DataBindingUtil.bind(view)

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        val userInfo = UserUtils.getUserInfo()
        mBinding?.apply {
            GlideUtils.loadAvatar(imgAvatar, userInfo.avatar, userInfo.isDynamicAvatar)
            try {
                // Empty content ends in the catch below, which leaves the gift views unset.
                val content = msg.content ?: ""
                val bean = Gson().fromJson(content, MessageGiftBean::class.java)
                // In this shape the diamonds value is shown as given, with no multiplication.
                bean.extras?.let {
                    GlideUtils.loadImage(it.coverUrl, imgGift)
                    tvGiftName.text = String.format(" %s x%s", it.name, it.num)
                    tvPrice.text = String.format("价值%s 钻石", it.diamonds)
                }
                if (bean.extras == null) {
                    // The second shape gives a unit price, so the total is count × diamonds; for
                    // example, 3 × 20 shows 60, and a missing count or price counts as 0.
                    Gson().fromJson(content, MessageC2CGiftBean::class.java).gift?.let {
                        GlideUtils.loadImage(it.coverUrl, imgGift)
                        tvGiftName.text = String.format("%s x%s", it.name, it.num)
                        val totalPrice = (it.num ?: 0) * (it.diamonds ?: 0)
                        tvPrice.text = String.format("价值%s 钻石", totalPrice)
                    }
                }
            } catch (e: Exception) {
                // Only the stack trace is printed; the time label below still binds.
                e.printStackTrace()
            }
            // The first item always shows its time, later ones after a gap of five minutes.
            val lastMsg = if (position > 0) adapter?.getItem(position - 1) else null
            if (position == 0 || (lastMsg != null && abs(msg.sendTs - lastMsg.sendTs) >= 5 * 60 * 1000)) {
                tvTime.visibility = View.VISIBLE
                tvTime.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
            } else {
                tvTime.visibility = View.GONE
            }
        }
    }
}
