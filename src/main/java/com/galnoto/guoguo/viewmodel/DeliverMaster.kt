/*
 * Passes an IsMasterBean result or an ApiException straight to the matching callback, without
 * changing it.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.net.exception.ApiException

internal suspend fun deliverMaster(bean : IsMasterBean, success: (IsMasterBean) -> Unit) {
    success(bean)
}

internal suspend fun deliverMasterError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
