/*
 * Hands the random room response map unchanged to the success callback.
 */
package com.galnoto.guoguo.viewmodel

internal fun handleRandomRoomIdSuccess(
    success: (Map<String, Any>) -> Unit,
    map: Map<String, Any>
) {
    success(map)
}
