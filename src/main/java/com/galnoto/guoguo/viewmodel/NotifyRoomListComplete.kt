/*
 * Signals getRoomListComplete with a fresh Any that carries no data.
 */
package com.galnoto.guoguo.viewmodel

suspend fun notifyRoomListComplete(model: RecommendViewModel) {
    model.getRoomListComplete.setValue(Any())
}
