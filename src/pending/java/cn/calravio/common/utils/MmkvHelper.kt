package cn.calravio.common.utils

import com.blankj.utilcode.util.SPUtils

/**
 * 键值存储工具类（基于 SPUtils）
 *
 */
object MmkvHelper {
    /**
     * The getters default to 0, 0f, 0L or false unless a default is passed.
     */
    fun getInt(key: String, defaultValue: Int = 0): Int {
        return SPUtils.i().n(key, defaultValue)
    }

    fun getBool(key: String): Boolean {
        return SPUtils.i().f(key, false)
    }

    fun getFloat(key: String): Float {
        return SPUtils.i().h(key, 0f)
    }

    fun getLong(key: String): Long {
        return SPUtils.i().p(key, 0L)
    }

    fun getString(key: String): String? {
        return SPUtils.i().q(key)
    }

    fun getBool(key: String, defaultValue: Boolean): Boolean {
        return SPUtils.i().f(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String): String? {
        return SPUtils.i().r(key, defaultValue)
    }

    /**
     * Null and any type other than these five are ignored without error.
     */
    fun put(key: String, value: Any?, isCommit: Boolean = true) {
        when (value) {
            is String -> SPUtils.i().C(key, value, isCommit) // 保存String类型值
            is Int -> SPUtils.i().y(key, value, isCommit) // 保存Int类型值
            is Float -> SPUtils.i().w(key, value, isCommit) // 保存Float类型值
            is Boolean -> SPUtils.i().G(key, value, isCommit) // 保存Boolean类型值
            is Long -> SPUtils.i().A(key, value, isCommit) // 保存Long类型值
        }

    }

    operator fun contains(key: String): Boolean {
        return SPUtils.i().c(key)
    }

    fun delete(key: String) {
        SPUtils.i().H(key)
    }

    val allKeys: Set<String>
        get() {
            val keys: Map<String, *> = SPUtils.i().d()
            return keys.keys
        }

    /**
     * A call with exactly two arguments resolves to this overload rather than the one with a
     * default isCommit.
     */
    fun put(key: String, value: Any?) {
        when (value) {
            is String -> SPUtils.i().B(key, value) // 保存String类型值
            is Int -> SPUtils.i().x(key, value) // 保存Int类型值
            is Float -> SPUtils.i().v(key, value) // 保存Float类型值
            is Boolean -> SPUtils.i().F(key, value) // 保存Boolean类型值
            is Long -> SPUtils.i().z(key, value) // 保存Long类型值
        }
    }

    /**
     * This does not remove the key. It overwrites the value with its type's empty value, so
     * contains() still returns true afterwards; use delete() to drop the key.
     */
    fun remove(key: String) {
        if (contains(key)) {
            val data = SPUtils.i().d()[key]
            when (data) {
                is String -> SPUtils.i().B(key, "") // 保存String类型值
                is Int -> SPUtils.i().x(key, 0) // 保存Int类型值
                is Float -> SPUtils.i().v(key, 0f) // 保存Float类型值
                is Boolean -> SPUtils.i().F(key, false) // 保存Boolean类型值
                is Long -> SPUtils.i().z(key, 0L) // 保存Long类型值
            }
        }
    }
}
