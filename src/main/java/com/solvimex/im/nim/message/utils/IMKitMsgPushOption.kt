/*
 * Push settings for one message: an enable flag, optional push text, and a payload map that stays
 * null until the first addPayload call.
 */
package com.solvimex.im.nim.message.utils

import androidx.collection.ArrayMap

class IMKitMsgPushOption {
    var isEnablePush = false

    var pushContent: String? = null

    var payloads: ArrayMap<String, Any>? = null
        private set

    /**
     * 懒加载创建payload map
     */
    private fun ensurePayloadMap(): ArrayMap<String, Any> {
        if (payloads == null) {
            synchronized(this) {
                // Rechecked under the lock so that concurrent first calls create only one map.
                if (payloads == null) {
                    payloads = ArrayMap()
                }
            }
        }
        return payloads!!
    }

    fun addPayload(name: String, payload: Any) {
        val payloadMap = ensurePayloadMap()
        payloadMap[name] = payload
    }


}
