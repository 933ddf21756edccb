/*
 * Handles a successful gift send: it hides the loading dialog, shows the success string and pushes
 * the balances returned by the server into the input layout.
 */
package com.bralazo.chat.activity

import cn.calravio.common.core.data.DiamondBalanceBean
import cn.calravio.common.utils.ToastUtils
import cn.calravio.gift.data.GiftBrusEntity
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatActivityChatBinding

internal class GiftSendSuccessCallback(
    private val activity: ChatActivity,
    private val binding: ModuleChatActivityChatBinding
) : Function1<GiftBrusEntity, Unit> {
    override fun invoke(sendGift: GiftBrusEntity) {
        activity.dismissLoadingDialog()
        ToastUtils.show(activity.getString(R.string.module_chat_send_gift_successful))
        // A null diamonds or bindingDiamonds value in the response becomes 0L, so setDiamonds
        // always receives both fields filled.
        val diamondBalanceBean = DiamondBalanceBean().apply {
            diamonds = sendGift.diamonds ?: 0L
            bindingDiamonds = sendGift.bindingDiamonds ?: 0L
        }
        binding.chatInputLayout.setDiamonds(diamondBalanceBean)
    }
}
