/*
 * Hands a loaded FriendCateGoryEntity straight to the onSuccess callback given at construction.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.FriendCateGoryEntity

private class FriendTabSuccess(
    private val onSuccess: (FriendCateGoryEntity) -> Unit,
) {
    operator fun invoke(data: FriendCateGoryEntity) {
        onSuccess(data)
    }
}
