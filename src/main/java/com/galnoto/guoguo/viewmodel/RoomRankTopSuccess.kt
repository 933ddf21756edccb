/*
 * Wraps a RoomEntity handler so callers invoke the instance itself as a suspend function.
 */
package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.RoomEntity

internal class RoomRankTopSuccess(private val success: (RoomEntity) -> Unit) {
    suspend operator fun invoke(entity: RoomEntity) {
        success(entity)
    }
}
