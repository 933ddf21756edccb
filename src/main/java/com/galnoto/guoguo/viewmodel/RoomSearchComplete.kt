/*
 * Signals that the search has finished by assigning a new object each time, so every call sets a
 * distinct value.
 */
package com.galnoto.guoguo.viewmodel

// 请求完成：通知搜索列表已完成
internal class RoomSearchComplete(private val model: RecommendViewModel) {
    suspend operator fun invoke() {
        model.roomSearchListComplete.value = Any()
    }
}
