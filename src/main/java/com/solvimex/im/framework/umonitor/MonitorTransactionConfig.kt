/*
 * Settings for one monitored transaction. excludeCode has no default, so a caller that skips
 * isUploadLog must pass excludeCode by name.
 */
package com.solvimex.im.framework.umonitor

data class MonitorTransactionConfig(val seq: String, val module: String, val sli: String,
                                    val steps: List<String>, val timeout: Long,
                                    val isUploadLog : Boolean = false,
                                    val excludeCode: List<Int>)
