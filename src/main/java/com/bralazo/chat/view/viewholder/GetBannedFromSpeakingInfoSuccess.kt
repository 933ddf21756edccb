/*
 * Wraps a BannedFromSpeakingInfoBean callback as a suspend invoke that passes each bean straight
 * through.
 */
package com.bralazo.chat.view.viewholder

import cn.calravio.common.core.data.BannedFromSpeakingInfoBean

class GetBannedFromSpeakingInfoSuccess(private val success: (BannedFromSpeakingInfoBean) -> Unit) {
    suspend operator fun invoke(bean: BannedFromSpeakingInfoBean) {
        success(bean)
    }
}
