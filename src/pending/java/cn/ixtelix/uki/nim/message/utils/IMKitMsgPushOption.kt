/*
 * Holds push settings for one message: an enable flag, optional content text, and a payload map
 * that is created lazily on the first addPayload call.
 */
package cn.ixtelix.uki.nim.message.utils

import androidx.collection.ArrayMap

class IMKitMsgPushOption {
    var isEnablePush = false
    var pushContent: String? = null
        get() = field
    var payloads: ArrayMap<String, Any>? = null
        private set

    /**
     * Checks again inside the lock, so that two concurrent first calls do not each create a map
     * and lose the other's entry.
     */
    private fun ensurePayloadMap(): ArrayMap<String, Any>? {
        if (payloads == null) {
            synchronized(this) {
                if (payloads == null) {
                    payloads = ArrayMap()
                }
            }
        }
        return payloads
    }

    fun addPayload(name: String, payload: Any) {
        // A repeated name overwrites the earlier payload.
        ensurePayloadMap()!![name] = payload
    }
}
