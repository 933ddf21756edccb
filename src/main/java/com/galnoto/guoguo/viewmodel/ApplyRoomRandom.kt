/*
 * Passes the random-room map unchanged to the view model's getRoomRandom.
 */
package com.galnoto.guoguo.viewmodel

suspend fun applyRoomRandom(model: RecommendViewModel, map: Map<String, Any>) {
    model.getRoomRandom.setValue(map)
}
