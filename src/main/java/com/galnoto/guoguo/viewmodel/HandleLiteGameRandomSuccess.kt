package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.GameRoomEntity

/**
 * Handles a successful response from fetching a random lite game.
 */
fun handleLiteGameRandomSuccess(entity: GameRoomEntity, onSuccess: (GameRoomEntity) -> Unit) {
    // No null check is needed because both entity and onSuccess are non-nullable.
    onSuccess(entity)
}
