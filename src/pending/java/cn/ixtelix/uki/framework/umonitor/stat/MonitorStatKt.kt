/*
 * Java-callable entry that reports service-quality extras as module "SERVICE" via
 * MonitorStat.writeToSls.
 */
@file:JvmName("MonitorStatKt")

package cn.ixtelix.uki.framework.umonitor.stat

/**
 *  可用性数据采集工具
 */

//服务质量相关
fun statServiceQuality(extras: Map<String, Any?>?) {
    MonitorStat.writeToSls("SERVICE", extras)
}
