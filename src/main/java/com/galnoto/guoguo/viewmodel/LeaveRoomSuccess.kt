/*
 * Receives the leave-room parameter map on success and takes no action on it.
 */
package com.galnoto.guoguo.viewmodel

private fun MainViewModel.leaveRoomSuccess(map: Map<String, Any>) {
}
