/*
 * Binds one received recharge-invitation row. isChatActivity decides whether the avatar shows and
 * which time color is used, and the time label appears according to the gap from the previous
 * item. The card click updates the message's anchor JSON and calls the item listener. The avatar
 * click opens the sender's profile page unless the sender is a customer-service account.
 */
package com.bralazo.chat.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatItemReceiveRechargeInvitationBinding
import com.bralazo.chat.utils.ConversationUtils
import com.solvimex.im.nim.message.IMKitMessage
import java.util.Date
import kotlin.math.abs

/**
 * Binds a received recharge invitation card. Tapping it records the click once in the message's
 * anchor and opens the recharge page; the first click also tells the sender.
 */
class ReceiveRechargeInvitationMessageHolder(itemView: View) : MessageBaseHolder(itemView) {
    var mBinding: ModuleChatItemReceiveRechargeInvitationBinding? = DataBindingUtil.bind(itemView)
    /**
     * When true, the avatar is shown with the skin time color. When false, the avatar is hidden
     * and a fixed color is used.
     */
    var isChatActivity = true

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        mBinding?.apply {
            if (isChatActivity) {
                avatarImage.visibility = View.VISIBLE
                // A banned sender shows the placeholder image instead of their avatar.
                if (fromUser?.isBan == true) {
                    GlideUtils.loadImage(R.mipmap.img_error_holder_circle, avatarImage)
                } else {
                    GlideUtils.loadAvatar(avatarImage, fromUser?.avatar, fromUser?.isDynamicAvatar)
                }
                timeText.setTextColor(R.color.color_80747e8b_skin_4DFFFF.getColorResource())
            } else {
                avatarImage.visibility = View.GONE
                timeText.setTextColor(AppResourcesUtil.getColor(R.color.color_BBBBBB))
            }
            rechargeLayout.setOnClickListener {
                // clickTips is written into the anchor once; only that first click sends the tip.
                var updateDb = false
                val anchor = msg.anchor
                if (anchor == null) {
                    // With no anchor yet, a new JSON object holding only the flag is written.
                    msg.anchor = JsonObject().apply { addProperty("clickTips", true) }.toString()
                    updateDb = true
                } else {
                    // Other keys in an existing anchor are kept. An anchor that does not parse
                    // gives null, so nothing is written and updateDb stays false.
                    val anchorJson = anchor.toSafeJsonObject()
                    if (anchorJson != null && !anchorJson.has("clickTips")) {
                        anchorJson.put("clickTips", true)
                        msg.anchor = anchorJson.toString()
                        updateDb = true
                    }
                }
                if (updateDb) {
                    // Persisted only when the anchor changed, so later taps write nothing.
                    msg.updateToDb(true)
                }
                // The listener runs on every tap, and its argument says whether this tap was the
                // first.
                onItemClickListener?.goReacharge(updateDb)
            }
            val lastMsg = if (position > 0) adapter?.getItem(position - 1) else null
            // The first row always shows its time. Later rows show it only when their sendTs
            // differs from the previous item's by at least 5*60*1000 = 300000 ms in either
            // direction, so 4 minutes hides it and 5 shows it. A null previous item also hides it.
            if (position == 0 || (lastMsg != null && abs(msg.sendTs - lastMsg.sendTs) >= 5 * 60 * 1000)) {
                timeText.visibility = View.VISIBLE
                timeText.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
            } else {
                timeText.visibility = View.GONE
            }
            avatarImage.setOnClickListener {
                val uid = fromUser?.uid ?: ""
                // Taps on a customer-service sender do nothing.
                if (ConversationUtils.isCustomerService(uid)) return@setOnClickListener
                ARouter.getInstance().build("/usercenter/userpage_activity")
                    .withString("params_uid", fromUser?.uid)
                    .withString("params_page_source", "rechargeInvitation")
                    .navigation()
            }
        }
    }
}
