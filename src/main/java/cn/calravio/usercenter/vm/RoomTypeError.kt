/*
 * Invoking relays the ApiException to the stored error callback and returns its Unit.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class RoomTypeError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) = error(e)
}
