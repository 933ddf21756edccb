/*
 * Function object that receives an ApiException and does nothing with it.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.common.net.exception.ApiException

internal object OnViewCreatedApiErrorNoOp8 : (ApiException) -> Unit {
    override fun invoke(apiException: ApiException) = Unit
}
