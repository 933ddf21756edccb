package com.galnoto.guoguo.event

/**
 * 搜索用户
 */
class SearchUserEvent() {
}
