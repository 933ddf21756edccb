/*
 * Forwards the leave-room parameter map to mainRepository.leaveRoom and returns its result.
 */
package com.galnoto.guoguo.viewmodel

private suspend fun MainViewModel.leaveRoomRequest(map: Map<String, Any>) = mainRepository.leaveRoom(map)
