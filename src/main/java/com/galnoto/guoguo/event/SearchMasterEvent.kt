package com.galnoto.guoguo.event

/**
 * 搜索达人
 */
class SearchMasterEvent() {
}
