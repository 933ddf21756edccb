package com.galnoto.guoguo.viewmodel

// Nothing to do when the request finishes.
internal fun finishRoomRelateStatus() {
}
