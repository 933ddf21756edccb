/*
 * Carries one optional GiftBean, held in the property named extras.
 */
package com.bralazo.chat.data

import cn.calravio.gift.data.GiftBean

data class MessageGiftBean(
    val extras: GiftBean?
)
