@file:JvmName("UMonitorInnerClientKt")

package com.solvimex.im.framework.umonitor

import java.util.concurrent.ConcurrentHashMap

/**
 * 服务质量监控SLS缓存
 * key : seq
 */
val monitorInnerClientCache = ConcurrentHashMap<String, UMonitorInnerClient>()
