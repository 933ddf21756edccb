package com.solvimex.im.nim.message.utils

/**
 * 消息类型注解
 */
@Retention(AnnotationRetention.BINARY)
annotation class MsgType
