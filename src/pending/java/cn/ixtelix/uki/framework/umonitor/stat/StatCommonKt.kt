/*
 * SLS project names and regional endpoints; MonitorStat chooses a matching pair by UMonitorConfig
 * scope.
 */
@file:JvmName("StatCommonKt")

package cn.ixtelix.uki.framework.umonitor.stat

/**
 *  采集工具数据报送地址(SLS)
 */
const val SLS_LOG_PROJECT_LOCAL = "burial-log"
const val SLS_LOG_PROJECT_OVERSEAS = "oversea-burial-log"

const val SLS_END_POINT_OVERSEAS = "https://ap-southeast-1.log.aliyuncs.com"
const val SLS_END_POINT_LOCAL = "https://cn-hangzhou.log.aliyuncs.com"
