/*
 * A bottom-sheet confirmation for an order invitation. It rebuilds an OrderInvitationPayload from
 * a string in its arguments, fills in the inviter's profile, the skill, the price and the totals,
 * and then enables or disables the order button. The button state comes from two places: the
 * shared OrderInvitationStatusStore, looked up by inviteId, and the status of the payload's order.
 * A click is handed to the host's onOrderNow callback. Skin colours are applied again on view
 * setup, on start and on every theme switch. The subscription to theme switches runs from onStart
 * to onStop.
 */
package com.bralazo.chat.dialog

import android.os.Bundle
import cn.calravio.common.base.BaseBottomSheetDialogFragment
import cn.calravio.common.core.data.Gender
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.skin.basic.template.IThemeSkinAble
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import com.bralazo.chat.R
import com.bralazo.chat.data.OrderInvitationPayload
import com.bralazo.chat.data.OrderInvitationStatusStore
import com.bralazo.chat.databinding.ModuleChatDialogOrderInvitationConfirmBinding
import org.elvedor.component.skin.service.ThemeSkinService

/**
 * 邀请下单二次确认弹窗。
 */
class OrderInvitationConfirmDialogFragment(
    override val mlayoutId: Int = R.layout.module_chat_dialog_order_invitation_confirm
) : BaseBottomSheetDialogFragment<ModuleChatDialogOrderInvitationConfirmBinding>(), IThemeSkinAble {

    /** 确认下单回调。 */
    var onOrderNow: ((OrderInvitationPayload) -> Unit)? = null

    /**
     * Stays null until initView parses the arguments.
     */
    private var payload: OrderInvitationPayload? = null

    override fun initView() {
        // If the arguments or the stored string are missing, or fromContent yields null, the sheet
        // closes itself. It returns before binding anything, so no click handler is set.
        val payloadContent = arguments?.getString(ARG_PAYLOAD)
        payload = OrderInvitationPayload.fromContent(payloadContent)
        val data = payload ?: run {
            dismissAllowingStateLoss()
            return
        }
        binding?.apply {
            GlideUtils.loadCircleImage(data.inviterAvatar, ivConfirmOrderAvatar)
            tvConfirmOrderNickname.text = data.inviterNickname.orEmpty()
            ivConfirmOrderGender.setImageResource(
                if (data.inviterGender == Gender.FEMALE.type) {
                    R.mipmap.ic_game_woman
                } else {
                    R.mipmap.ic_game_man
                }
            )
            GlideUtils.loadImage(data.skillIcon, ivConfirmOrderSkillIcon)
            tvConfirmOrderSkillName.text = data.skillName.orEmpty()
            tvConfirmOrderPrice.text = data.displayUnitPrice()
            // The run of spaces pushes the "x" and the count toward the right edge of the row.
            val countText = "开黑时长（局）                                      x${data.safeCount()}"
            tvConfirmOrderCount.text = countText
            tvConfirmOrderTotal.text = "$ORDER_TOTAL_PREFIX${data.displayTotalPrice()}钻石"
            // A paid flag recorded in the store disables the button even when the order status in
            // the payload is old. A missing ordersInfo counts as status 0, which means not placed.
            val pendingOrderPaid = OrderInvitationStatusStore.isPaid(data.inviteId)
            // An order status of 4 or above means the order has already been placed
            val orderPaid = pendingOrderPaid || (data.ordersInfo?.status ?: 0) >= 4
            btnConfirmOrderNow.text = if (orderPaid) ORDER_PAID_TEXT else ORDER_NOW_TEXT
            btnConfirmOrderNow.isEnabled = !orderPaid
            btnConfirmOrderNow.clickWithTrigger {
                // The store is checked again at click time, because a payment may have been
                // recorded after the sheet opened while the button was still enabled. In that case
                // the button is disabled and the skin is reapplied so it gets the disabled
                // drawable.
                if (OrderInvitationStatusStore.isPaid(data.inviteId)) {
                    btnConfirmOrderNow.text = ORDER_PAID_TEXT
                    btnConfirmOrderNow.isEnabled = false
                    applySkin()
                    ToastUtils.show("订单已下单")
                } else {
                    // The sheet neither dismisses itself nor marks the order paid here. If no
                    // callback is set, the click does nothing.
                    onOrderNow?.invoke(data)
                }
            }
        }
        // This runs after the button's enabled state is set, so the button gets the matching
        // background.
        applySkin()
    }

    override fun onStart() {
        super.onStart()
        // Theme switches are received only while the sheet is started. onStop unsubscribes before
        // calling super.
        ThemeSkinService.getInstance().subscribeSwitchThemeSkin(this)
        applySkin()
    }

    override fun onStop() {
        ThemeSkinService.getInstance().unsubscribeSwitchThemeSkin(this)
        super.onStop()
    }

    override fun onThemeSkinSwitch() {
        super.onThemeSkinSwitch()
    }

    /**
     * Reapplies every themed colour and drawable when a theme switch is delivered on the UI
     * thread.
     */
    override fun onThemeSkinSwitchRunOnUiThread() {
        applySkin()
    }

    /**
     * The button's look depends on its current isEnabled value. This must run again after any
     * change to that value, as the click path does.
     */
    private fun applySkin() {
        binding?.apply {
            confirmOrderRoot.background = getDrawableResource(R.drawable.module_chat_bg_order_invitation_sheet)
            confirmOrderProfile.background = getDrawableResource(R.drawable.module_chat_bg_order_invitation_card)
            confirmOrderDetailsPanel.background = getDrawableResource(R.drawable.module_chat_bg_order_invitation_card)
            confirmOrderBottomBar.setBackgroundColor(getColorResource(R.color.order_invitation_bottom_bar_background))

            tvConfirmOrderTitle.setTextColor(getColorResource(R.color.order_invitation_primary_text))
            tvConfirmOrderNickname.setTextColor(getColorResource(R.color.order_invitation_primary_text))
            tvConfirmOrderSkillLabel.setTextColor(getColorResource(R.color.order_invitation_primary_text))
            tvConfirmOrderSkillName.setTextColor(getColorResource(R.color.order_invitation_primary_text))
            tvConfirmOrderPrice.setTextColor(getColorResource(R.color.order_invitation_price_text))
            tvConfirmOrderCount.setTextColor(getColorResource(R.color.order_invitation_body_text))
            tvConfirmOrderTotal.setTextColor(getColorResource(R.color.order_invitation_price_text))
            btnConfirmOrderNow.background = getDrawableResource(
                if (btnConfirmOrderNow.isEnabled) {
                    R.drawable.module_chat_bg_order_invitation_button
                } else {
                    R.drawable.module_chat_bg_order_invitation_button_disabled
                }
            )
            btnConfirmOrderNow.setTextColor(
                getColorResource(
                    if (btnConfirmOrderNow.isEnabled) {
                        R.color.order_invitation_button_text
                    } else {
                        R.color.order_invitation_disabled_text
                    }
                )
            )
        }
    }

    companion object {
        private const val ARG_PAYLOAD = "payload"
        private const val ORDER_NOW_TEXT = "立即下单"
        private const val ORDER_PAID_TEXT = "已下单"
        private const val ORDER_TOTAL_PREFIX = "合计："

        /** 创建二次确认弹窗。 */
        fun newInstance(payload: OrderInvitationPayload): OrderInvitationConfirmDialogFragment {
            // The payload goes in as its toContent string, which initView reads back with
            // fromContent. The no-argument constructor keeps the default layout id.
            return OrderInvitationConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PAYLOAD, payload.toContent())
                }
            }
        }
    }
}
