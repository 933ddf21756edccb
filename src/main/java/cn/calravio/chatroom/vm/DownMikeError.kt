/*
 * Logs a failed down-mike request under LogCodes.downMike, storing the request map and the
 * exception as strings, and reports nothing back to callers.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.net.exception.ApiException

suspend fun ChatViewModel2.downMikeError(map: Map<String, Any>, e: ApiException) {
    AliLogService2.addCustomDataLog(
        LogCodes.downMike, hashMapOf(
            "map" to map.toString(),
            "onError" to e.toString()
        )
    )
}
