/*
 * Wraps a GiftDTO callback as a suspend invoke that forwards each result.
 */
package com.bralazo.chat.view.viewholder

import cn.calravio.gift.data.GiftDTO

class GetGiftListSuccess(private val success: (GiftDTO) -> Unit) {
    suspend operator fun invoke(dto: GiftDTO) {
        success(dto)
    }
}
