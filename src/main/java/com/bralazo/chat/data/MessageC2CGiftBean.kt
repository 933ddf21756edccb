/*
 * Carries one optional GiftBean in the property named gift.
 */
package com.bralazo.chat.data

import cn.calravio.gift.data.GiftBean

data class MessageC2CGiftBean (
    val gift: GiftBean?
)
