/*
 * Error callback for the social-counts request that ignores the failure.
 */
package com.galnoto.guoguo.fragment

import cn.calravio.common.net.exception.ApiException

internal object SocialNumInfoError : (ApiException) -> Unit {
    override fun invoke(exception: ApiException) = Unit
}
