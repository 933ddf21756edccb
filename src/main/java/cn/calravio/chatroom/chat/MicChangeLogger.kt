/*
 * Keeps the latest mic change records in memory and uploads them as one custom log entry on
 * request.
 */
package cn.calravio.chatroom.chat

import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.GsonUtils
import java.util.LinkedList

/**
 * 上麦下麦日志记录器
 */
object MicChangeLogger {
    private const val MAX_MIC_CHANGE_LOG_SIZE = 10 // 最多记录10条日志

    private val micChangeLogList = LinkedList<MicChangeLog>()

    /**
     * 添加一条日志记录
     */
    fun addLog(log: MicChangeLog) {
        // Evicts the oldest record first, so after an eleventh add only the last ten remain.
        if (micChangeLogList.size >= MAX_MIC_CHANGE_LOG_SIZE) {
            micChangeLogList.removeFirst()
        }
        micChangeLogList.add(log)
    }

    /**
     * 获取日志列表
     */
    fun getLogs(): List<MicChangeLog> = micChangeLogList.toList()

    /**
     * 上传日志
     */
    fun uploadLogs(trigger: String) {
        // The whole record list becomes one JSON string under logs, next to the trigger name.
        val logsToUpload = hashMapOf(
            "trigger" to trigger,
            "logs" to GsonUtils.listToJsonString(getLogs())
        )
        AliLogService2.addCustomDataLog(
            LogCodes.IMMSG,
            logsToUpload
        )
    }
}
