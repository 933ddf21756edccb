/*
 * Binds a received gift message to its chat item. It loads the sender avatar, or a placeholder
 * when the sender is banned, and fills the gift image, name and price from the JSON content. The
 * content is read first as MessageGiftBean; when that has no extras, it is read again as
 * MessageC2CGiftBean. The time label follows a five-minute gap with the adapter's previous item.
 * Tapping the avatar opens the sender's user page with the optional source tag.
 */
package com.bralazo.chat.view.viewholder

import android.view.View

import androidx.databinding.DataBindingUtil

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.bralazo.chat.R
import com.bralazo.chat.data.MessageC2CGiftBean
import com.bralazo.chat.data.MessageGiftBean
import com.bralazo.chat.databinding.ModuleChatItemReceivceGiftBinding
import com.bralazo.chat.utils.ConversationUtils
import com.solvimex.im.nim.message.IMKitMessage

import java.util.Date

import kotlin.math.abs

class ReceiveGiftMessageHolder constructor(view: View) : MessageBaseHolder(view) {
    val mBinding: ModuleChatItemReceivceGiftBinding? = DataBindingUtil.bind(view)
    /**
     * Sent as params_page_source on an avatar tap; it stays null unless the caller sets it.
     */
    var source : String? = null

    override fun layoutViews(
        msg: IMKitMessage,
        position: Int,
        fromUser: UserInfo?
    ) {
        val data = msg
        mBinding?.apply {
            if (fromUser?.isBan == true) {
                avatar?.setImageDrawable(R.mipmap.img_error_holder_circle.getDrawableResource())
            } else {
                GlideUtils.loadAvatar(
                    avatar,
                    fromUser?.avatar,
                    fromUser?.isDynamicAvatar
                )
            }

            try {
                val content = data.content ?: ""
                // Any error while parsing or filling the views is printed and leaves the gift
                // views as they were.
                val bean = Gson().fromJson(content, MessageGiftBean::class.java)
                bean.extras?.let {
                    GlideUtils.loadImage(it.coverUrl, gift)
                    // In this format the price shows extras.diamonds directly, without multiplying
                    // by the count.
                    giftName.text = String.format("%s x%s", it.name, it.num)
                    price.text = String.format("价值%s 钻石", it.diamonds)
                }
                if (bean.extras == null) {
                    val bean = Gson().fromJson(content, MessageC2CGiftBean::class.java)
                    bean.gift?.let {
                        GlideUtils.loadImage(it.coverUrl, gift)
                        giftName.text = String.format("%s x%s", it.name, it.num)
                        // A missing count or price counts as 0. Example: num 3 and diamonds 20
                        // give "价值60 钻石".
                        val totalPrice = (it.num ?: 0) * (it.diamonds ?: 0)
                        price.text = String.format("价值%s 钻石", totalPrice)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 显示时间
            adapter?.apply {
                // Position 0 always shows the time. Later items show it only when the previous
                // item is 300000 ms or more away in either direction.
                if (position > 0) {
                    val lastMsg = adapter?.getItem(position - 1)
                    // When the adapter returns no previous item, the label is hidden.
                    if (null == lastMsg) {
                        time.visibility = View.GONE
                    } else {
                        if (abs(data.sendTs - lastMsg.sendTs) >= 5 * 60 * 1000) {
                            time.visibility = View.VISIBLE
                            time.text = TimeUtils.getTimeFormatText(Date(data.sendTs))
                        } else {
                            time.visibility = View.GONE
                        }
                    }
                } else {
                    time.visibility = View.VISIBLE
                    time.text = TimeUtils.getTimeFormatText(Date(data.sendTs))
                }
            }

            avatar.setOnClickListener {
                val uid = fromUser?.uid ?: ""
                // Taps on customer-service senders do nothing.
                if (ConversationUtils.isCustomerService(uid)) {
                    return@setOnClickListener
                }

                ARouter.getInstance().build("/usercenter/userpage_activity").withString("params_page_source",source) //你想自定义传页面来源就传，也可以不传，但是别传null
                    .withString("params_uid", fromUser?.uid).navigation()
            }
        }
    }
}
