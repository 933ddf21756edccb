/*
 * Carries one failure result as a numeric code with a message, optional fatal and retryable flags,
 * and the Throwable that caused it. The companion lists known codes: positive values are business
 * codes, with OK as the success code, and negative values are errors raised locally by the SDK.
 */
package com.torsalix.quleban

/** 业务错误（负数码为 SDK 本地错误）。 */
data class QulebanError(
    val code: Int,
    val message: String,
    val fatal: Boolean = false,
    val retryable: Boolean = false,
    val cause: Throwable? = null
) {
    companion object {
        const val OK = 200
        const val LOGIN_TYPE_UNSUPPORTED = 1001
        const val SDK_IDENTITY_INVALID = 1011
        const val CHANNEL_SECRET_NOT_CONFIGURED = 1019
        const val CHANNEL_SECRET_MISMATCH = 1020

        // SDK 本地错误（负数）
        const val LOCAL_NOT_INITIALIZED = -1001
        /**
         * Local codes run down from -1001 in steps of one, so a new local error should take the
         * next unused negative value.
         */
        const val LOCAL_NO_CONTAINER = -1002
        const val LOCAL_GAME_NOT_FOUND = -1003
        const val LOCAL_BAD_BASE_URL = -1004
        const val LOCAL_NETWORK = -1005
        const val LOCAL_DESTROYED = -1006
        const val LOCAL_NO_CONFIG = -1007
        const val LOCAL_DEBUG_DISABLED = -1008
        const val LOCAL_GAME_AUDIO = -1009
    }
}
