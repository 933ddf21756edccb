package com.solvimex.im.nimlib.utils

import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * Device id for the IM login: the Android id when there is one, else a random id, kept in the
 * app's preferences.
 */
object NimDeviceIdUtils {
    private const val PREFS = "nim_device"
    private const val KEY_DEVICE_ID = "device_id"

    fun getDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return if (androidId.isNullOrEmpty()) UUID.randomUUID().toString().replace("-", "") else androidId
    }

    fun readDeviceID(context: Context): String {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_DEVICE_ID, "") ?: ""
    }

    fun saveDeviceID(deviceId: String, context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_DEVICE_ID, deviceId).apply()
    }
}
