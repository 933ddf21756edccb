package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

// Failures of the room status request are silently ignored.
internal fun ignoreRoomRelateStatusError(exception: ApiException) {
}
