/*
 * Thin key-value store over the default SPUtils instance, with typed getters that take fixed or
 * given defaults, two put overloads and two ways to clear a key. delete drops the key. remove
 * keeps the key and writes the zero value of its stored type, so contains and allKeys still report
 * it afterwards.
 */
package cn.calravio.common.utils

import com.blankj.utilcode.util.SPUtils

/**
 * 键值存储工具类（基于 SPUtils）
 *
 */
object MmkvHelper {
    /**
     * A missing key yields the default: 0 here, and false, 0f or 0L in the one-argument getters
     * below.
     */
    fun getInt(key: String, defaultValue: Int = 0): Int {
        return SPUtils.getInstance().getInt(key, defaultValue)
    }

    fun getBool(key: String): Boolean {
        return SPUtils.getInstance().getBoolean(key, false)
    }

    fun getFloat(key: String): Float {
        return SPUtils.getInstance().getFloat(key, 0f)
    }

    fun getLong(key: String): Long {
        return SPUtils.getInstance().getLong(key, 0L)
    }

    fun getString(key: String): String? {
        return SPUtils.getInstance().getString(key)
    }

    fun getBool(key: String, defaultValue: Boolean): Boolean {
        return SPUtils.getInstance().getBoolean(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String): String? {
        return SPUtils.getInstance().getString(key, defaultValue)
    }

    /**
     * isCommit goes to SPUtils with each write. Values of any other type than the five listed,
     * including null, are ignored without error.
     */
    fun put(key: String, value: Any?, isCommit: Boolean = true) {
        when (value) {
            is String -> SPUtils.getInstance().put(key, value, isCommit) // 保存String类型值
            is Int -> SPUtils.getInstance().put(key, value, isCommit) // 保存Int类型值
            is Float -> SPUtils.getInstance().put(key, value, isCommit) // 保存Float类型值
            is Boolean -> SPUtils.getInstance().put(key, value, isCommit) // 保存Boolean类型值
            is Long -> SPUtils.getInstance().put(key, value, isCommit) // 保存Long类型值
        }

    }

    operator fun contains(key: String): Boolean {
        return SPUtils.getInstance().contains(key)
    }

    fun delete(key: String) {
        SPUtils.getInstance().remove(key)
    }

    val allKeys: Set<String>
        get() {
            // getAll returns every stored entry, and only its keys are exposed.
            val keys: Map<String, *> = SPUtils.getInstance().getAll()
            return keys.keys
        }

    /**
     * A call with two arguments resolves to this overload, since Kotlin prefers a candidate that
     * needs no default argument, so isCommit is left to SPUtils' own default.
     */
    fun put(key: String, value: Any?) {
        when (value) {
            is String -> SPUtils.getInstance().put(key, value) // 保存String类型值
            is Int -> SPUtils.getInstance().put(key, value) // 保存Int类型值
            is Float -> SPUtils.getInstance().put(key, value) // 保存Float类型值
            is Boolean -> SPUtils.getInstance().put(key, value) // 保存Boolean类型值
            is Long -> SPUtils.getInstance().put(key, value) // 保存Long类型值
        }
    }

    fun remove(key: String) {
        if (contains(key)) {
            // The stored value's type picks the zero value written back: for example, an Int 5
            // becomes 0 and a Boolean true becomes false, while the key stays.
            val data = SPUtils.getInstance().getAll()[key]
            when (data) {
                is String -> SPUtils.getInstance().put(key, "") // 保存String类型值
                is Int -> SPUtils.getInstance().put(key, 0) // 保存Int类型值
                is Float -> SPUtils.getInstance().put(key, 0f) // 保存Float类型值
                is Boolean -> SPUtils.getInstance().put(key, false) // 保存Boolean类型值
                is Long -> SPUtils.getInstance().put(key, 0L) // 保存Long类型值
            }
        }
    }
}
