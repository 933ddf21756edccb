/*
 * Holds one queued log record: its config, level, text and optional throwable.
 */
package cn.ixtelix.uki.framework.ukilog.core

import cn.ixtelix.uki.framework.ukilog.ULogConfig

data class ULogEntry(val config: ULogConfig, val logLevel: Int, val message: String, val throwable: Throwable?)
