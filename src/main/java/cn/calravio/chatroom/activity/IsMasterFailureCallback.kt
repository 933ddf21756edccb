/*
 * Failure handler whose invoke ignores the ApiException, so a failure leaves no visible effect.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

internal object IsMasterFailureCallback : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
    }
}
