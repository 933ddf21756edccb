/*
 * Hands a loaded random room entity straight to the success callback.
 */
package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.RandomRoomEntity

internal fun handleRandRoomListSuccess(
    success: (RandomRoomEntity) -> Unit,
    entity: RandomRoomEntity
) {
    success(entity)
}
