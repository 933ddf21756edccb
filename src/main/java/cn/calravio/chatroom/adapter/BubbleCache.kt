/*
 * Process-wide LRU store of bubble nine-patches by string key. get gives null on a miss, and a
 * 61st entry evicts the least recently used one.
 */
package cn.calravio.chatroom.adapter

import android.graphics.drawable.NinePatchDrawable
import android.util.LruCache

object BubbleCache {
    // 缓存最近60个气泡NinePatchDrawable，包含bitmap
    private val cache = object : LruCache<String, NinePatchDrawable>(60) {}

    fun get(key: String): NinePatchDrawable? {
        return cache.get(key)
    }

    fun put(key: String, d: NinePatchDrawable) {
        cache.put(key, d)
    }
}
