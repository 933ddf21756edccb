/*
 * Passes the ApiException straight to the caller's error callback and adds no handling of its own.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

fun countFollowAndFansError(e: ApiException, error: (ApiException) -> Unit) = error(e)
