/*
 * Returns the stored value for a key, or computes, stores and returns it.
 */
package cn.calravio.common.skin.basic.utils

import android.util.SparseArray

internal inline fun <T> SparseArray<T>.getOrPut(key: Int, block: (Int) -> T): T? = this[key] ?: block(key).also {
    this.put(key, it)
}
