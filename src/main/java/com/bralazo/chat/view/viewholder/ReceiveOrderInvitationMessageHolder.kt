/*
 * Renders an order invitation card in the message list, in chat-screen style or, when
 * isChatActivity is false, in a room style with the avatar hidden and fixed room colors.
 * layoutViews extracts the invitation payload and overlays any order snapshot held in
 * OrderInvitationStatusStore for the skill, price, count and total it shows. It takes the title,
 * button text, tone, enabled state and action from OrderInvitationCardState. Taps on the avatar
 * open the user page, and taps on the card or button are passed to onItemClickListener with the
 * displayed payload.
 */
package com.bralazo.chat.view.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.UserUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.bralazo.chat.R
import com.bralazo.chat.data.OrderInvitationAction
import com.bralazo.chat.data.OrderInvitationButtonTone
import com.bralazo.chat.data.OrderInvitationCardState
import com.bralazo.chat.data.OrderInvitationMessageDisplay
import com.bralazo.chat.data.OrderInvitationStatusStore
import com.bralazo.chat.databinding.ModuleChatItemReceiveOrderInvitationBinding
import com.bralazo.chat.utils.ConversationUtils
import com.solvimex.im.nim.message.IMKitMessage

import com.solvimex.im.nim.message.utils.IMMessageType
import java.util.Date

import kotlin.math.abs

class ReceiveOrderInvitationMessageHolder(view: View) : MessageBaseHolder(view) {
    private val binding = DataBindingUtil.bind<ModuleChatItemReceiveOrderInvitationBinding>(itemView)
    /**
     * ARGB colors used only by the room style; the gradient runs left to right behind PRIMARY and
     * PROGRESS buttons.
     */
    private companion object {
        val ROOM_BUTTON_GRADIENT = intArrayOf(0xFF41E9FF.toInt(), 0xFF647DFF.toInt())
        const val ROOM_BUTTON_TEXT = 0xFF102A45.toInt()
        const val ROOM_MUTED_BUTTON_TEXT = 0x99FFFFFF.toInt()
        const val ROOM_MUTED_TEXT = 0xFFBBBBBB.toInt()
    }

    /**
     * Chooses the chat-screen styling when true and the room styling when false; it is read during
     * layoutViews, so it must be set before binding.
     */
    var isChatActivity = true

    override fun layoutViews(
        msg: IMKitMessage,
        position: Int,
        fromUser: UserInfo?
    ) {
        // A message without an invitation payload leaves the row unbound.
        val payload = OrderInvitationMessageDisplay.payload(msg) ?: return
        // A sent-tip message counts as the current user's own, even when its sender differs.
        val isFromMe = msg.type == IMMessageType.ORDER_INVITATION_SENT_TIP || msg.sender == UserUtils.userInfo.uid
        val currentOrder = OrderInvitationStatusStore.order(payload.inviteId)
        // The stored order, when present, supplies the shown values through withOrderSnapshot;
        // otherwise the message's own payload is shown.
        val displayPayload = currentOrder?.let { payload.withOrderSnapshot(it) } ?: payload
        // The card state comes from the message payload, not displayPayload, with isBuddy set to
        // whether the current user sent it.
        val state = OrderInvitationCardState.forMessage(
            payload = payload,
            isBuddy = isFromMe
        )
        // Own invitations use the adapter's getFromUser instead of fromUser; the avatar falls back
        // to the payload's inviterAvatar when neither yields a user.
        val avatarUser = if (isFromMe) adapter?.getFromUser() else fromUser

        binding?.let { binding ->
            val previousMsg = adapter?.getItem(position - 1)
            if (previousMsg != null) {
                val deadTime = msg.sendTs - previousMsg.sendTs
                if (abs(deadTime) < 300000) {
                    binding.timeText.visibility = View.GONE
                } else {
                    binding.timeText.visibility = View.VISIBLE
                    binding.timeText.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
                }
            } else {
                binding.timeText.visibility = View.GONE
            }

            // The avatar's parent is cast so its gravity can move the card to the end in room
            // style; if the parent is not a LinearLayout, its gravity is left unchanged.
            val parent = binding.avatarImage.parent as? LinearLayout
            if (isChatActivity) {
                binding.avatarImage.visibility = View.VISIBLE
                binding.cardLayout.background = getDrawableResource(R.drawable.module_chat_chat_bg_skill)
                parent?.gravity = Gravity.TOP

                (binding.cardLayout.layoutParams as? LinearLayout.LayoutParams)?.let {
                    // Both branches write marginStart explicitly, so a reused row never keeps the
                    // other style's margin.
                    it.marginStart = itemView.resources.getDimensionPixelSize(R.dimen.dp_8)
                    binding.cardLayout.layoutParams = it
                }
            } else {
                // Room style dims the time text, gives the card a white_alpha_10 shape background,
                // hides the avatar and aligns the card to the end.
                binding.timeText.setTextColor(ROOM_MUTED_TEXT)
                binding.cardLayout.background = ShapeDrawableUtil.getShapeDrawable(
                    AppResourcesUtil.getColor(R.color.white_alpha_10),
                    DimensionUtils.dp2px(10)
                )
                binding.avatarImage.visibility = View.GONE
                parent?.gravity = Gravity.END or Gravity.TOP

                (binding.cardLayout.layoutParams as? LinearLayout.LayoutParams)?.let {
                    it.marginStart = 0
                    binding.cardLayout.layoutParams = it
                }
            }

            GlideUtils.loadAvatar(
                binding.avatarImage,
                avatarUser?.avatar ?: payload.inviterAvatar,
                avatarUser?.isDynamicAvatar
            )
            binding.avatarImage.setOnClickListener {
                val uid = avatarUser?.uid.orEmpty()
                if (ConversationUtils.isCustomerService(uid)) return@setOnClickListener
                ARouter.getInstance()
                    .build("/usercenter/userpage_activity")
                    .withString("params_uid", avatarUser?.uid)
                    .withString("params_page_source", "chat")
                    .navigation()
            }

            binding.titleText.text = state.title
            binding.titleText.setTextColor(
                if (isChatActivity) {
                    getColorResource(R.color.order_invitation_muted_text)
                } else {
                    ROOM_MUTED_TEXT
                }
            )
            GlideUtils.loadImage(displayPayload.skillIcon, binding.skillIcon)
            binding.skillNameText.text = displayPayload.skillName.orEmpty()
            binding.skillNameText.setTextColor(
                if (isChatActivity) {
                    getColorResource(R.color.order_invitation_primary_text)
                } else {
                    Color.WHITE
                }
            )
            binding.priceText.text = displayPayload.displayUnitPrice()
            binding.priceText.setTextColor(
                if (isChatActivity) {
                    getColorResource(R.color.order_invitation_secondary_text)
                } else {
                    ROOM_MUTED_TEXT
                }
            )
            // Count is shown as x followed by safeCount, such as x3.
            binding.countText.text = "x${displayPayload.safeCount()}"
            binding.countText.setTextColor(
                if (isChatActivity) {
                    getColorResource(R.color.order_invitation_body_text)
                } else {
                    ROOM_MUTED_TEXT
                }
            )
            // The total wraps displayTotalPrice in a fixed label prefix and a diamond unit suffix.
            binding.totalText.text = "合计：${displayPayload.displayTotalPrice()}钻石"
            binding.totalText.setTextColor(
                if (isChatActivity) {
                    getColorResource(R.color.order_invitation_body_text)
                } else {
                    Color.WHITE
                }
            )
            binding.placeOrderButton.text = state.buttonText
            binding.placeOrderButton.background = if (isChatActivity) {
                // Chat style checks MUTED first, then canClick, then isOngoing, and otherwise uses
                // the disabled drawable, so a clickable state with MUTED tone still looks
                // disabled.
                getDrawableResource(
                    when {
                        state.buttonTone == OrderInvitationButtonTone.MUTED ->
                            R.drawable.module_chat_bg_order_invitation_button_disabled
                        state.canClick -> R.drawable.module_chat_bg_order_invitation_button
                        state.isOngoing -> R.drawable.module_chat_bg_order_invitation_button_ongoing
                        else -> R.drawable.module_chat_bg_order_invitation_button_disabled
                    }
                )
            } else {
                val radius = DimensionUtils.dp2px(8)
                // Room style depends only on the tone; this when has no else branch, so it
                // compiles only while it covers every OrderInvitationButtonTone.
                when (state.buttonTone) {
                    OrderInvitationButtonTone.PRIMARY,
                    OrderInvitationButtonTone.PROGRESS -> ShapeDrawableUtil.getShapeDrawable(
                        ROOM_BUTTON_GRADIENT,
                        radius,
                        GradientDrawable.Orientation.LEFT_RIGHT
                    )
                    OrderInvitationButtonTone.MUTED -> ShapeDrawableUtil.getShapeDrawable(
                        AppResourcesUtil.getColor(R.color.white_alpha_10),
                        radius
                    )
                }
            }
            binding.placeOrderButton.setTextColor(
                if (isChatActivity) {
                    // Chat text colors follow the same order of checks as the chat drawable, so
                    // the button's background and text stay paired.
                    getColorResource(
                        when {
                            state.buttonTone == OrderInvitationButtonTone.MUTED ->
                                R.color.order_invitation_disabled_text
                            state.canClick -> R.color.order_invitation_button_text
                            state.isOngoing -> R.color.order_invitation_ongoing_text
                            else -> R.color.order_invitation_disabled_text
                        }
                    )
                } else {
                    if (state.buttonTone == OrderInvitationButtonTone.MUTED) {
                        ROOM_MUTED_BUTTON_TEXT
                    } else {
                        ROOM_BUTTON_TEXT
                    }
                }
            )
            // In room style PROGRESS shares PRIMARY's gradient and differs from it only by its 0.3
            // alpha.
            binding.placeOrderButton.alpha = if (!isChatActivity && state.buttonTone == OrderInvitationButtonTone.PROGRESS) 0.3F else 1F
            // A disabled button delivers no clicks, so the button listener below runs only when
            // canClick is true.
            binding.placeOrderButton.isEnabled = state.canClick
            // Tapping the card body reports only PLACE_ORDER and passes false, while the button
            // passes true, so the listener can tell the two sources apart.
            binding.cardLayout.setOnClickListener {
                if (state.action == OrderInvitationAction.PLACE_ORDER) {
                    onItemClickListener?.onOrderInvitationClick(displayPayload, false)
                }
            }
            binding.placeOrderButton.setOnClickListener {
                // NONE does nothing; any other action goes to onOrderInvitationAction with the
                // displayed payload.
                when (state.action) {
                    OrderInvitationAction.PLACE_ORDER ->
                        onItemClickListener?.onOrderInvitationClick(displayPayload, true)
                    OrderInvitationAction.NONE -> Unit
                    else -> onItemClickListener?.onOrderInvitationAction(displayPayload, state.action)
                }
            }
        }
    }
}
