/*
 * Records a chat log string through AliLogService2 under LogCodes.UPLOG, stored as the entry's
 * content field.
 */
package cn.calravio.common.localog

import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes

/**
 * 私聊/派单相关的日志消息上报
 */
object ChatLocalLogger {

    @JvmStatic
    fun uplogMessage(content: String) {
        AliLogService2.addCustomDataLogGson(LogCodes.UPLOG, content)
    }
}
