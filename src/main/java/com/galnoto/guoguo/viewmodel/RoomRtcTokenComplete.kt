/*
 * Wraps a completion callback so that callers can invoke it as a suspend function.
 */
package com.galnoto.guoguo.viewmodel

// 请求结束
internal class RoomRtcTokenComplete(private val complete: () -> Unit) {
    suspend operator fun invoke() = complete.invoke()
}
