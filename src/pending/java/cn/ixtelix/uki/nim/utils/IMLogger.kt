/*
 * Writes IM-module logs through ULogBase, configured from the IM core context under the module
 * name imKit.
 */
package cn.ixtelix.uki.nim.utils

import cn.ixtelix.uki.framework.ukilog.ULogBase
import cn.ixtelix.uki.framework.ukilog.ULogConfig
import cn.ixtelix.uki.nim.core.IMCoreKit

/**
 * 日志工具类
 */
object IMLogger : ULogBase() {
    private const val LOG_PREFIX = "uki_nim_log_"

    override fun initConfig(): ULogConfig {
        val imContext = IMCoreKit.iMContext
        // Throws if the IM context has no Android context yet.
        val context = requireNotNull(imContext.context)
        return ULogConfig.Builder(context).module("imKit")
            .debug(imContext.options.isDebug())
            .build()
    }

    /**
     * When debug is on, this throws IllegalStateException instead of logging. Otherwise it logs
     * through e with the prefixed tag, and any exception from that call is ignored.
     */
    fun throwE(tag: String, message: String){
        var newTag = LOG_PREFIX+tag
        if (IMCoreKit.options.isDebug()){
            throw IllegalStateException("tag:$newTag \n message:$message")
        }
        try {
            e(newTag,"$newTag： $message")
        }catch (e:Exception){}

    }
}
