/*
 * Wraps a start callback so that callers can invoke it as a suspend function.
 */
package com.galnoto.guoguo.viewmodel

// 请求开始
internal class RoomRtcTokenStart(private val start: () -> Unit) {
    suspend operator fun invoke() = start.invoke()
}
