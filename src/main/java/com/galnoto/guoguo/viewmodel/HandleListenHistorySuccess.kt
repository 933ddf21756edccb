package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.ListenHistoryEntity

/**
 * Handles a successful response from fetching listen history.
 */
fun handleListenHistorySuccess(entity: ListenHistoryEntity, onSuccess: (ListenHistoryEntity) -> Unit) {
    // Passes the entity through unchanged, calling onSuccess once per call.
    onSuccess(entity)
}
