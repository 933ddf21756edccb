package cn.ixtelix.uki.nim.message.utils

import kotlin.annotation.AnnotationRetention

/**
 * 消息类型
 */
@Retention(AnnotationRetention.BINARY)
annotation class MsgType
