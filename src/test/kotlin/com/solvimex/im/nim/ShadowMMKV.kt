/*
 * Robolectric shadow of MMKV that keeps each store's entries in a map in memory instead of native
 * storage. The companion caches one MMKV object per store id, so repeated lookups of an id reach
 * the same object. Robolectric gives that object its own shadow, whose values map holds the
 * entries. This class never clears the stores cache, so entries stay for the life of the JVM
 * unless clearAll or removeValueForKey is called.
 */
package com.solvimex.im.nim

import android.content.Context
import com.tencent.mmkv.MMKV
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.ConcurrentHashMap

/**
 * Test-side MMKV for Robolectric: its native library doesn't load on the JVM, so each store is a
 * map in memory. Only the members the IM path calls are here.
 */
@Implements(MMKV::class)
class ShadowMMKV {

    /**
     * Entries of a single store; Robolectric makes one shadow per MMKV object, so different ids
     * never share a map.
     */
    private val values = ConcurrentHashMap<String, Any>()

    companion object {
        private val stores = ConcurrentHashMap<String, MMKV>()

        private fun store(id: String): MMKV = stores.getOrPut(id) {
            // Builds a real MMKV object through its constructor taking a long handle; none of this
            // shadow's methods read that handle.
            ReflectionHelpers.callConstructor(MMKV::class.java, ReflectionHelpers.ClassParameter.from(Long::class.javaPrimitiveType, 0L))
        }

        @JvmStatic
        @Implementation
        fun initialize(context: Context): String = context.filesDir.absolutePath + "/mmkv"

        @JvmStatic
        @Implementation
        fun defaultMMKV(): MMKV = store("mmkv.default")

        @JvmStatic
        @Implementation
        fun mmkvWithID(id: String, mode: Int): MMKV = store(id)
    }

    @Implementation
    fun getLong(key: String, defValue: Long): Long = values[key] as? Long ?: defValue

    @Implementation
    fun putLong(key: String, value: Long): android.content.SharedPreferences.Editor? {
        values[key] = value
        // Returns null rather than an editor; only the stored entry takes effect.
        return null
    }

    @Implementation
    fun getString(key: String, defValue: String?): String? = values[key] as? String ?: defValue

    @Implementation
    fun putString(key: String, value: String?): android.content.SharedPreferences.Editor? {
        // Null removes the key, so a later read gives the caller's default.
        if (value == null) values.remove(key) else values[key] = value
        return null
    }

    @Implementation
    fun encode(key: String, value: String?): Boolean {
        // Shares the map with putString, so getString and decodeString see the same entries.
        if (value == null) values.remove(key) else values[key] = value
        return true
    }

    @Implementation
    fun decodeString(key: String, defaultValue: String?): String? = values[key] as? String ?: defaultValue

    @Implementation
    fun removeValueForKey(key: String) {
        values.remove(key)
    }

    @Implementation
    fun clearAll() {
        values.clear()
    }
}
