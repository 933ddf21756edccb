/*
 * A last-in, first-out pool of up to maxSize items. put pushes an item, get pops the newest one or
 * returns null when empty, and clean drops every item held.
 */
package cn.calravio.common.view

/**
 * 固定容量的 view 复用栈，满了之后 put 的 view 直接丢弃
 */
class ViewCache<T>(private val maxSize: Int) {
    private var index = 0
    /**
     * It is typed Any? because an array of T cannot be created, and get casts each item back.
     */
    private var cache = arrayOfNulls<Any>(maxSize)

    fun clean() {
        if (index == 0) {
            return
        }
        for (i in 0 until index) {
            cache[i] = null
        }
        index = 0
    }

    fun get(): T? {
        if (index == 0) {
            return null
        }
        index--
        val view = cache[index]
        // Clearing the popped slot stops the pool from holding on to an item it has handed out.
        cache[index] = null
        @Suppress("UNCHECKED_CAST")
        return view as T?
    }

    fun put(view: T) {
        if (index >= maxSize) {
            return
        }
        cache[index] = view
        index++
    }

    fun size(): Int {
        return index
    }
}
