/*
 * Sends service-quality records under the SERVICE module name.
 */
@file:JvmName("MonitorStatKt")

package com.solvimex.im.framework.umonitor.stat

/**
 * 服务质量数据上报
 */
fun statServiceQuality(extras: Map<String, Any?>?) {
    MonitorStat.writeToSls("SERVICE", extras)
}
