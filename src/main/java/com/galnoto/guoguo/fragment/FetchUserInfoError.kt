/*
 * Error callback for fetching user info that discards the ApiException.
 */
package com.galnoto.guoguo.fragment

import cn.calravio.common.net.exception.ApiException

internal object FetchUserInfoError : (ApiException) -> Unit {
    override fun invoke(exception: ApiException) = Unit
}
