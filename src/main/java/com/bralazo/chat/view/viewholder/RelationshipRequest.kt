/*
 * Suspends while the view model's repository fetches the relationship with taUid, returning its
 * ApiResponse as is.
 */
package com.bralazo.chat.view.viewholder

import cn.calravio.common.core.data.FollowStausBean
import cn.calravio.common.net.ApiResponse

suspend fun requestRelationship(
    model: C2CMessageViewModel,
    taUid: String
): ApiResponse<FollowStausBean> {
    return model.c2cMessageRepository.getRelationship(taUid)
}
