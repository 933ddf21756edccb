package com.galnoto.guoguo.event

/**
 * 搜索房间
 */
class SearchRoomEvent() {
}
