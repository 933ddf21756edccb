/*
 * Discards any ApiException and returns Unit, so a failed bind has no visible effect.
 */
package com.galnoto.guoguo.activity

import cn.calravio.common.net.exception.ApiException

internal object BindGeTuiCidErrorCallback : Function1<ApiException, Unit> {
    override operator fun invoke(bindGeTuiCid: ApiException) = Unit
}
