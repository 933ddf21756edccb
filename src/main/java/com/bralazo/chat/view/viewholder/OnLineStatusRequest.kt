/*
 * Suspends while the view model's repository fetches online status for uid, returning its
 * ApiResponse as is.
 */
package com.bralazo.chat.view.viewholder

import cn.calravio.common.core.data.OnLineStatusBean
import cn.calravio.common.net.ApiResponse

suspend fun requestOnLineStatus(
    model: C2CMessageViewModel,
    uid: String
): ApiResponse<OnLineStatusBean> {
    return model.c2cMessageRepository.getOnLineStatus(uid)
}
