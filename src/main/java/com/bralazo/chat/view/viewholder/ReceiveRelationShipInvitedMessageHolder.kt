/*
 * Binds a received relationship-invitation message into its item view, for the chat page or for a
 * card shown elsewhere. layoutViews clears state left by an earlier bind, sizes the content on
 * phones and fills the title, description and gift image from the message. It then picks a style
 * from isChatActivity and shows accept/refuse buttons or a status line based on msg.action. Button
 * clicks go to onItemClickListener, the avatar opens the user page through ARouter, and
 * forTimeHeader decides whether the time header is shown.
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
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatItemReceiveRelationshipBinding
import com.bralazo.chat.utils.ConversationUtils
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage
import com.solvimex.im.nim.message.IMKitMessage
import java.util.Date
import kotlin.math.absoluteValue

class ReceiveRelationShipInvitedMessageHolder(itemView: View) : MessageBaseHolder(itemView) {

    // 是否是会话详情
    var isChatActivity: Boolean = true

    /**
     * Nullable; layoutViews does nothing while it is null.
     */
    private val binding: ModuleChatItemReceiveRelationshipBinding? = DataBindingUtil.bind(itemView)

    /**
     * Chat-page look: shows the avatar, with a fixed placeholder instead of the real avatar when
     * the sender is banned, and applies the skin-aware colours and drawables.
     */
    private fun applyChatStyle(binding: ModuleChatItemReceiveRelationshipBinding, fromUser: UserInfo?){

        binding.avatarImage.visibility = View.VISIBLE

        if (fromUser?.isBan == true){
            GlideUtils.loadImage(R.mipmap.img_error_holder_circle, binding.avatarImage)
        }else{
            GlideUtils.loadAvatar(binding.avatarImage, fromUser?.avatar, fromUser?.isDynamicAvatar)
        }

        binding.timeText.setTextColor(getColorResource(R.color.color_80747e8b_skin_4DFFFF))
        binding.lineView.setBackgroundColor(getColorResource(R.color.color_F0F0F0_skin_1CFFFFFF))

        binding.contentLayout.background = getDrawableResource(R.drawable.module_chat_item_bg_relastionship)
        binding.descText.setTextColor(getColorResource(R.color.color_666666_skin_ffff))
        binding.refuseImage.setImageDrawable(AppResourcesUtil.getDrawable(R.drawable.ic_relationship_refuse))
    }

    /**
     * Card look: hides the avatar and uses fixed colours instead of skin-aware ones.
     */
    private fun applyCardStyle(binding: ModuleChatItemReceiveRelationshipBinding){

        binding.avatarImage.visibility = View.GONE

        binding.contentLayout.background = getDrawableResource(R.drawable.module_chat_item_bg_relastionship1)
        binding.timeText.setTextColor(AppResourcesUtil.getColor(R.color.color_BBBBBB))
        binding.lineView.setBackgroundColor(Color.parseColor("#1AFFFFFF"))

        binding.refuseImage.setImageDrawable(AppResourcesUtil.getDrawable(R.drawable.ic_relationship_refuse1))
        binding.descText.setTextColor(AppResourcesUtil.getColor(R.color.white))
    }

    /**
     * Hides the buttons, status, divider and time and drops click listeners. Without this, an
     * action the when does not match would keep the buttons and listeners from the previous bind.
     */
    private fun resetState(binding: ModuleChatItemReceiveRelationshipBinding){
        binding.refuseImage.visibility = View.GONE
        binding.acceptImage.visibility = View.GONE
        binding.lineView.visibility = View.GONE
        binding.statusText.visibility = View.GONE
        binding.refuseImage.setOnClickListener(null)
        binding.acceptImage.setOnClickListener(null)
        binding.avatarImage.setOnClickListener(null)
        binding.timeText.visibility = View.GONE
    }

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        val binding = this.binding ?: return
        // Other message types are ignored and keep whatever the views last showed.
        if(msg !is IMKitC2CRelationshipMessage){return}

        resetState(binding)

        // Only phones get the fixed hwOffset(260) by hwOffset(230) content size; tablets keep the
        // size from the layout.
        if (!AppInfoUtils.isTablet()){
            val layoutParams = binding.contentLayout.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = hwOffset(260)
            layoutParams.height = hwOffset(230)
            binding.contentLayout.layoutParams = layoutParams
        }

        // A missing category or gift gives an empty string, so the text still builds with an empty
        // name.
        val catName = msg.category?.name ?: ""
        // 发送人名字
        val senderName = AppStringUtils.truncateName(msg.fromUser?.name, 7)
        val giftName = msg.gift?.name ?: ""

        binding.titleText.text = "${catName}邀请"
        binding.descText.text =
            "【$senderName】送你${giftName}\n向你发出【${catName}】邀请你是否愿意？"

        GlideUtils.loadImage(msg.gift?.coverUrl, binding.giftImage)

        if(isChatActivity){
            applyChatStyle(binding, fromUser)
        }else{
            applyCardStyle(binding)
        }

        // The message's action string picks the state. "invite" shows both buttons. "accepted" and
        // "refused" show the divider and a coloured status text. Any other value keeps the hidden
        // state set by resetState.
        when (msg.action) {
            "invite" -> {
                binding.refuseImage.visibility = View.VISIBLE
                binding.acceptImage.visibility = View.VISIBLE
                binding.lineView.visibility = View.GONE
                binding.statusText.visibility = View.GONE
                binding.refuseImage.setOnClickListener{
                    // Only the action string and ids are forwarded; the listener, not this holder,
                    // carries out the refuse or accept.
                    onItemClickListener?.onItemRelastionClick("refuse",msg.qinYouId, msg.messageId)
                }
                binding.acceptImage.setOnClickListener{
                    onItemClickListener?.onItemRelastionClick("accept",msg.qinYouId, msg.messageId)
                }
            }
            "accepted" -> {
                binding.refuseImage.visibility = View.GONE
                binding.acceptImage.visibility = View.GONE
                binding.lineView.visibility = View.VISIBLE
                binding.statusText.visibility = View.VISIBLE
                binding.statusText.text = "已接受"
                binding.statusText.setTextColor(AppResourcesUtil.getColor(R.color.color_ffff6db3))
            }
            "refused" -> {
                binding.refuseImage.visibility = View.GONE
                binding.acceptImage.visibility = View.GONE
                binding.lineView.visibility = View.VISIBLE
                binding.statusText.visibility = View.VISIBLE
                binding.statusText.text = "已拒绝"
                // The refused colour depends on the page: a skin-aware grey on the chat page and a
                // fixed darker grey on cards.
                binding.statusText.setTextColor(if (isChatActivity) getColorResource(R.color.color_BBBBBB_skin_66ff) else getColorResource(R.color.color_666666))
            }
        }

        forTimeHeader(position, msg.sendTs)?.let {
            binding.timeText.visibility = View.VISIBLE
            binding.timeText.text = it
        } ?: run {
            binding.timeText.visibility = View.GONE
        }

        binding.avatarImage.setOnClickListener {
            // Nothing happens when the sender uid is null. Customer-service uids also do not open
            // a user page.
            fromUser?.uid?.let {
                if (ConversationUtils.isCustomerService(it)) return@setOnClickListener
                ARouter.getInstance().build("/usercenter/userpage_activity")
                    .withString("params_uid", it)
                    .withString("params_page_source", "enterRoomInvited")
                    .navigation()
            }
        }
    }

    // 显示日期时间
    private fun forTimeHeader(position: Int, curTs: Long): CharSequence? {
        // With a null adapter, preItem is null, so the time is shown.
        val preItem = adapter?.getItem(position - 1)

        // 第一条会话，或者时间间隔5分钟 —— 显示时间
        return if (preItem == null || curTs.minus(preItem.sendTs).absoluteValue >= 5 * 60L * 1000) {
            TimeUtils.getTimeFormatText(Date(curTs))
        } else {
            null
        }
    }
}
