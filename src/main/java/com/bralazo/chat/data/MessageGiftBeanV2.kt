/*
 * Carries one optional GiftBean named gift, the same shape as MessageC2CGiftBean.
 */
package com.bralazo.chat.data

import cn.calravio.gift.data.GiftBean

data class MessageGiftBeanV2(
    val gift: GiftBean?
)
