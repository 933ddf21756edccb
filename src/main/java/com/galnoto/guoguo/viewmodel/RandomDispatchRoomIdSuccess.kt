/*
 * Passes the random dispatch room result map unchanged to the caller's success callback.
 */
package com.galnoto.guoguo.viewmodel

internal suspend fun onRandomDispatchRoomIdSuccess(
    map: MutableMap<String, Any>,
    success: (MutableMap<String, Any>) -> Unit
) {
    success(map)
}
