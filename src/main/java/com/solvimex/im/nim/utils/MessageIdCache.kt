/*
 * Keeps the message IDs seen in the last 30 minutes, so a repeated delivery can be detected and
 * dropped. checkAndAdd is the public entry point. Under the write lock it first prunes expired
 * entries when more than 70 IDs are held or any entry has expired. It then reports whether the ID
 * was recorded within the expiry window and stamps it with the current time. The access-ordered
 * LinkedHashMap also evicts its least recently used ID once more than 100 are stored.
 */
package com.solvimex.im.nim.utils

import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * 消息ID缓存管理类
 * 用于管理处理过的消息ID，实现清理策略
 */
object MessageIdCache {
    // 缓存过期时间 : 30min
    private const val EXPIRE_DURATION = 30 * 60 * 1000L
    
    // 最大缓存数量
    private const val MAX_SIZE = 100
    
    // 清理阈值（当达到此比例时触发清理）
    private const val CLEAN_THRESHOLD = 0.7
    
    // 读写锁
    private val lock = ReentrantReadWriteLock()
    
    // LRU缓存实现，auto remove old entries
    private val cache = object : LinkedHashMap<String, Long>(MAX_SIZE, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Long>?): Boolean {
            // Called after each put. Because access order is on, the eldest entry is the least
            // recently read or written ID, so at most 100 IDs remain.
            return size > MAX_SIZE
        }
    }
    
    /**
     * 按给定时间清理过期数据
     */
    private fun cleanExpired(now: Long) {
        val iterator = cache.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (now - entry.value > EXPIRE_DURATION) {
                iterator.remove()
            }
        }
    }
    
    /**
     * 检查是否有过期数据
     */
    private fun hasExpiredItems(now: Long): Boolean {
        return cache.values.any { now - it > EXPIRE_DURATION }
    }
    
    /**
     * 检查并添加消息ID
     * 返回true表示消息已存在且未过期，需要去重
     */
    fun checkAndAdd(messageId: String): Boolean {
        val now = System.currentTimeMillis()
        // The write lock is needed even for the lookup, because with access order, reading
        // cache[messageId] reorders the map.
        lock.writeLock().lock()
        try {
            // 检查是否需要清理
            if (cache.size > MAX_SIZE * CLEAN_THRESHOLD || hasExpiredItems(now)) {
                cleanExpired()
            }
            
            // 检查消息是否存在且未过期
            val timestamp = cache[messageId]
            // Example: an ID stored at time t and seen again at t + 29 minutes is a duplicate, and
            // its time moves to now, so repeated sightings keep extending its life. At t + 31
            // minutes it would count as new.
            if (timestamp != null && now - timestamp <= EXPIRE_DURATION) {
                // 更新最后访问时间（LRU特性）
                cache[messageId] = now
                return true  // 消息已存在且未过期，需要去重
            }
            
            // 添加新消息
            cache[messageId] = now
            return false  // 消息不存在或已过期，不需要去重
        } finally {
            lock.writeLock().unlock()
        }
    }
    
    /**
     * 清理过期数据
     */
    private fun cleanExpired() {
        val now = System.currentTimeMillis()
        val iterator = cache.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (now - entry.value > EXPIRE_DURATION) {
                iterator.remove()
            }
        }
    }
}
