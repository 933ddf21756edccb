package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.LiteGameListEntity

/**
 * Handles a successful response from fetching the lite game list.
 */
fun handleLiteGameListSuccess(entity: LiteGameListEntity, onSuccess: (LiteGameListEntity) -> Unit) {
    // Runs the callback right away, on the caller's thread, with the same entity.
    onSuccess(entity)
}
