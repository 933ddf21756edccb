/*
 * Returns a device id cached in MMKV under KEY_UUID, and asks NimDeviceIdUtils only when the cache
 * is empty. Only a newly generated id is written to both stores.
 */
package cn.ixtelix.uki.nimlib.core

import android.text.TextUtils

import cn.ixtelix.uki.nimlib.NimConfig
import cn.ixtelix.uki.nimlib.utils.NimDeviceIdUtils

import com.tencent.mmkv.MMKV

object NimUuidHelper {

    private const val KEY_UUID = "key_nim_lib_uuid"

    // 0 will return full string.
    private const val UUID_MAX_REPRESENT = 6

    fun getUuid(): String {
        var _uuid = MMKV.v().getString(KEY_UUID, "")
        if (TextUtils.isEmpty(_uuid)) {
            NimConfig.context()!!.let {
                _uuid = NimDeviceIdUtils.readDeviceID(it)
                if (TextUtils.isEmpty(_uuid)) {
                    _uuid = NimDeviceIdUtils.getDeviceId(it)
                    NimDeviceIdUtils.saveDeviceID(_uuid, it)
                    MMKV.v().putString(KEY_UUID, _uuid)
                }
            }
        }
        return _uuid ?: ""
    }

    fun getUuidShort(): String {
        // The result is the id after its first UUID_MAX_REPRESENT characters: a 36-character id
        // yields its last 30, and an id of 6 characters or fewer yields an empty string.
        val startIndex = if (getUuid().length > UUID_MAX_REPRESENT) UUID_MAX_REPRESENT else getUuid().length
        return getUuid().substring(startIndex = startIndex)
    }
}
