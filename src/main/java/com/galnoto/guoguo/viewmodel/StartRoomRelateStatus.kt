package com.galnoto.guoguo.viewmodel

// Nothing to do when the request starts.
internal fun startRoomRelateStatus() {
}
