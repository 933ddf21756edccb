/*
 * Supplies a persistent device identifier: the value cached in default MMKV, or else the one
 * NimDeviceIdUtils reads back, or else a newly obtained ID saved to both stores. getUuidShort
 * returns what follows the first six characters.
 */
package com.solvimex.im.nimlib.core

import android.text.TextUtils
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.utils.NimDeviceIdUtils
import com.tencent.mmkv.MMKV

object NimUuidHelper {

    /**
     *  优先读取缓存的uuid，否则读取或生成设备id并缓存
     */
    fun getUuid(): String {
        return MMKV.defaultMMKV().getString(KEY_UUID, "").let { uuid ->
            if (TextUtils.isEmpty(uuid)) {
                // Throws NullPointerException if NimConfig has no context while the cache is
                // empty.
                val context = NimConfig.context()!!
                val uuidTemp = NimDeviceIdUtils.readDeviceID(context)
                if (TextUtils.isEmpty(uuidTemp)) {
                    val deviceId = NimDeviceIdUtils.getDeviceId(context)
                    NimDeviceIdUtils.saveDeviceID(deviceId, context)
                    MMKV.defaultMMKV().putString(KEY_UUID, deviceId)
                    deviceId
                } else {
                    // This value is not written to MMKV, so later calls read it from
                    // NimDeviceIdUtils again.
                    uuidTemp
                }
            } else {
                uuid
            }
        } ?: ""
    }

    /**
     * Example: a 10-character ID gives its last 4 characters, and an ID of 6 characters or fewer
     * gives an empty string.
     */
    fun getUuidShort(): String {
        val beginIndex =
            if (getUuid().length <= UUID_MAX_REPRESENT) getUuid().length else UUID_MAX_REPRESENT
        return getUuid().substring(beginIndex)
    }

    private const val KEY_UUID = "key_nim_lib_uuid"

    private const val UUID_MAX_REPRESENT = 6
}
