/*
 * Forwards a failed user-info ApiException to the callback given at construction.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

class UserInfoError internal constructor(private val error: (ApiException) -> Unit) {
    operator fun invoke(e: ApiException) {
        error(e)
    }
}
