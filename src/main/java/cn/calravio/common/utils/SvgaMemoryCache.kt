/*
 * An LruCache of parsed SVGA entries that measures capacity by each entry's size field and logs
 * every removal or replacement with that size in KB.
 */
package cn.calravio.common.utils

import android.util.LruCache

/**
 * 内存缓存：LruCache 避免 OOM。
 * 重写 entryRemoved 记录日志。
 *
 */
internal class SvgaMemoryCache(maxSize: Int) : LruCache<String, SvgaLoader.CachedEntity>(maxSize) {
    override fun entryRemoved(
        evicted: Boolean,
        key: String,
        oldValue: SvgaLoader.CachedEntity,
        newValue: SvgaLoader.CachedEntity?
    ) {
        SvgaLoader.showLog("Evicted SVGA entity from memory cache: $key, size=${oldValue.size}KB")
    }

    override fun sizeOf(key: String, value: SvgaLoader.CachedEntity): Int {

        // Must use the same unit as the constructor's maxSize; with maxSize 1024, entries may sum
        // to 1024 before eviction.
        return value.size  // 动态算大小
    }
}
