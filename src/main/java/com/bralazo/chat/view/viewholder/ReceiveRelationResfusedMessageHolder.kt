/*
 * Binds a received text row saying that the invited user refused an invitation of a given
 * category. The avatar, the name and the profile link all come from the message's toUser, while
 * fromUser only decides whether the banned placeholder is shown. The time label follows the same
 * gap rule as the other rows.
 */
package com.bralazo.chat.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatItemReceiveTextBinding
import com.bralazo.chat.utils.ConversationUtils
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage
import com.solvimex.im.nim.message.IMKitMessage
import java.util.Date
import kotlin.math.abs

/**
 * The other side refused this user's relationship invitation; shown as a received text row.
 */
class ReceiveRelationResfusedMessageHolder(itemView: View) : MessageBaseHolder(itemView) {
    var isChatActivity: Boolean = true
    var source: String? = null
    var mBinding: ModuleChatItemReceiveTextBinding? = DataBindingUtil.bind(itemView)

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        mBinding?.apply {
            // Other message types return before any view is set.
            if (msg !is IMKitC2CRelationshipMessage) return
            if (isChatActivity) {
                imgAvatar.visibility = View.VISIBLE
                if (fromUser?.isBan == true) {
                    GlideUtils.loadImage(R.mipmap.img_error_holder_circle, imgAvatar)
                } else {
                    // The avatar comes from toUser, not from the fromUser argument checked above.
                    GlideUtils.loadAvatar(imgAvatar, msg.toUser?.avatar, msg.toUser?.isDynamicAvatar)
                }
            } else {
                imgAvatar.visibility = View.GONE
            }
            // The name passes through truncateName with a limit of 7, and a missing category gives
            // empty brackets.
            tvMsgContent.text =
                "【${AppStringUtils.truncateName(msg.toUser?.name, 7)}】拒绝了你的【${msg.category?.name ?: ""}】邀请"
            val lastMsg = if (position > 0) adapter?.getItem(position - 1) else null
            // The first row always shows its time; later rows show it only when at least 300000 ms
            // (five minutes) separate them from the previous item in either direction.
            if (position == 0 || (lastMsg != null && abs(msg.sendTs - lastMsg.sendTs) >= 5 * 60 * 1000)) {
                tvTime.visibility = View.VISIBLE
                tvTime.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
            } else {
                tvTime.visibility = View.GONE
            }
            imgAvatar.setOnClickListener {
                // A missing toUser gives an empty uid. The page source is this holder's source,
                // which may be null.
                val uid = msg.toUser?.uid ?: ""
                if (ConversationUtils.isCustomerService(uid)) return@setOnClickListener
                ARouter.getInstance().build("/usercenter/userpage_activity")
                    .withString("params_uid", uid)
                    .withString("params_page_source", source)
                    .navigation()
            }
        }
    }
}
