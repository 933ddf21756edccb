/*
 * Renders a sent relationship-termination request as one chat item: a card with the relationship
 * category name, a status label picked from the message's action, the sender's avatar and a
 * timestamp shown only after a long enough gap. The binding is created once in init and reused;
 * layoutViews fills every view each time the holder is bound. The isChatActivity flag picks
 * between two styles: avatar shown with skin colors, or avatar hidden with an alternate background
 * and fixed colors. Any other message type leaves the views as they were.
 */
package com.bralazo.chat.view.viewholder

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatItemSendTerminateRelationshipBinding
import com.bralazo.chat.utils.ConversationUtils
import com.solvimex.im.nim.message.IMKitC2CTerminateRelationshipMessage
import com.solvimex.im.nim.message.IMKitMessage
import java.util.Date
import kotlin.math.abs

class SendTerminateRelatioshipMessageHolder(itemView: View) : MessageBaseHolder(itemView) {

    /**
     * Null when DataBindingUtil.bind finds no binding on itemView; layoutViews then returns at
     * once and draws nothing.
     */
    var mBinding: ModuleChatItemSendTerminateRelationshipBinding? = null
    /**
     * Set by the owner before binding. It defaults to true, which selects the
     * avatar-and-skin-colors style.
     */
    var isChatActivity: Boolean = true

    init {
        mBinding = DataBindingUtil.bind(itemView)
    }

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        val binding = mBinding ?: return
        val sender = msg.sender
        // A message of another type skips all rendering, so a recycled holder keeps whatever the
        // previous bind left.
        if (msg is IMKitC2CTerminateRelationshipMessage) {
            // On non-tablets the card gets a fixed 260 by 120 size scaled through hwOffset. On
            // tablets the inflated size stays. The cast requires the card's parent to be a
            // LinearLayout.
            if (!AppInfoUtils.isTablet()){
                val lp = binding.contentLayout.layoutParams as LinearLayout.LayoutParams
                lp.width = 260.hwOffset()
                lp.height = 120.hwOffset()
                binding.contentLayout.layoutParams =lp
            }
            // A null category leaves the brackets empty.
            binding.descText.text = "我们【${msg.category?.name ?: ""}】关系断开吧"
            // Both branches set the same background, time, line and text colors, so a recycled
            // holder never keeps colors from the other style.
            if (isChatActivity) {
                binding.imgAvatar.visibility = View.VISIBLE
                // A banned sender gets the circular error placeholder instead of their avatar.
                if (fromUser?.isBan == true) {
                    GlideUtils.loadImage(
                        R.mipmap.img_error_holder_circle,
                        binding.imgAvatar
                    )
                } else {
                    GlideUtils.loadAvatar(
                        binding.imgAvatar,
                        fromUser?.avatar,
                        fromUser?.isDynamicAvatar
                    )
                }
                binding.timeText.setTextColor(getColorResource(R.color.color_80747e8b_skin_4DFFFF))
                binding.lineView.setBackgroundColor(getColorResource(R.color.color_F0F0F0_skin_1CFFFFFF))
                binding.contentLayout.background =
                    getDrawableResource(R.drawable.module_chat_item_bg_relastionship)
                binding.descText.setTextColor(getColorResource(R.color.color_666666_skin_ffff))
            } else {
                binding.contentLayout.background =
                    getDrawableResource(R.drawable.module_chat_item_bg_relastionship1)
                binding.timeText.setTextColor(AppResourcesUtil.getColor(R.color.white_alpha_30))
                binding.imgAvatar.visibility = View.GONE
                binding.lineView.setBackgroundColor(Color.parseColor("#1AFFFFFF"))
                binding.descText.setTextColor(getColorResource(R.color.white))
            }
            // An unrecognised action sets nothing, so statusText keeps its text and color from any
            // earlier message bound to this holder.
            when (msg.action) {
                "agreed" -> {
                    binding.statusText.text = "对方已接受"
                    binding.statusText.setTextColor(AppResourcesUtil.getColor(R.color.color_ffff6db3))
                }

                "forced" -> {
                    binding.statusText.text = "已断开"
                    // Only the forced state picks its color by style; the other states use one
                    // color in both styles.
                    if (isChatActivity){
                        binding.statusText.setTextColor(getColorResource(R.color.color_BBBBBB_skin_66ff))
                    }else{
                         binding.statusText.setTextColor(AppResourcesUtil.getColor(R.color.color_666666))
                    }
                }

                "apply" -> {
                    binding.statusText.text = "待对方接受"
                    binding.statusText.setTextColor(AppResourcesUtil.getColor(R.color.color_ffff6db3))
                }

                "refused" -> {
                    binding.statusText.text = "对方已拒绝"
                    binding.statusText.setTextColor(getColorResource(R.color.color_BBBBBB_skin_4DFFFFF))
                }

                else -> {

                }
            }

            // Show the time only when it is at least five minutes after the previous message
            adapter?.let { messageAdapter ->
                messageAdapter.getItem(position - 1)?.let {
                    // The gap is absolute milliseconds. With the previous message at 10:00:00, a
                    // message at 10:04:59 gives 299000, under 300000, so the time is hidden; one
                    // at 10:05:00 shows it. With no adapter, visibility is left unchanged.
                    if (abs(msg.sendTs - it.sendTs) >= 1000 * 60 * 5) {
                        binding.timeText.visibility = View.VISIBLE
                        binding.timeText.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
                    } else {
                        binding.timeText.visibility = View.GONE
                    }
                } ?: let {
                    // No previous item, so there is nothing to compare against and the time is
                    // hidden.
                    binding.timeText.visibility = View.GONE
                }
            }
            binding.imgAvatar.setOnClickListener {
                // Customer-service avatars do nothing on click; a null uid is checked as an empty
                // string.
                if (ConversationUtils.isCustomerService(fromUser?.uid ?: "")) return@setOnClickListener
                // Opens the user page for this uid with a fixed page-source tag.
                ARouter.getInstance().build("/usercenter/userpage_activity")
                    .withString("params_uid", fromUser?.uid)
                    .withString("params_page_source", "enterRoomInvited").navigation()
            }
        }
    }
}
