package com.galnoto.guoguo.event

/**
 * 发布动态
 */
class PublishDynamicEvent() {
}
