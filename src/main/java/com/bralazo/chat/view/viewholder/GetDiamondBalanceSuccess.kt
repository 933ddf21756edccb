/*
 * Wraps a DiamondBalanceBean callback as a suspend invoke that forwards each bean unchanged.
 */
package com.bralazo.chat.view.viewholder

import cn.calravio.common.core.data.DiamondBalanceBean

class GetDiamondBalanceSuccess(private val success: (DiamondBalanceBean) -> Unit) {
    suspend operator fun invoke(bean: DiamondBalanceBean) {
        success(bean)
    }
}
