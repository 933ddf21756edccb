@file:JvmName("StatCommonKt")

package com.solvimex.im.framework.umonitor.stat

/**
 * MonitorStat pairs each project with the endpoint of the same scope.
 */
const val SLS_LOG_PROJECT_LOCAL = "burial-log" // sls 上报项目名 国内
const val SLS_LOG_PROJECT_OVERSEAS = "oversea-burial-log" // sls 上报项目名 海外日志可用区：ap-southeast-1（新加坡）

const val SLS_END_POINT_LOCAL = "https://cn-hangzhou.log.aliyuncs.com" // sls 上报Endpoint 国内
const val SLS_END_POINT_OVERSEAS = "https://ap-southeast-1.log.aliyuncs.com" // sls 上报Endpoint 海外日志可用区：ap-southeast-1（新加坡）
