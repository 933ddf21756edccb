/*
 * No-op error callback that discards the ApiException it gets.
 */
package com.galnoto.guoguo.activity

import cn.calravio.common.net.exception.ApiException

object KeepBeatRunApiErrorHandler : (ApiException) -> Unit {
    override fun invoke(keepBeat: ApiException) = Unit
}
