/*
 * Suspending ApiException handler that forwards to a plain callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 房间收藏列表回调失败
 */
internal class RoomCollectListError(private val error: (e: ApiException) -> Unit) :
    suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) {
        // "this." reaches the stored lambda, which the parameter shadows.
        this.error.invoke(error)
    }
}
