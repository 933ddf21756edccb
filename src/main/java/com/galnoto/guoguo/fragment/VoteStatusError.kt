/*
 * Error callback that ignores the ApiException and gives no feedback.
 */
package com.galnoto.guoguo.fragment

import cn.calravio.common.net.exception.ApiException

internal object VoteStatusError : (ApiException) -> Unit {
    override fun invoke(exception: ApiException) = Unit
}
