/*
 * Receives a leave-room failure as an ApiException and takes no action on it.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

private fun MainViewModel.leaveRoomError(e: ApiException) {
}
