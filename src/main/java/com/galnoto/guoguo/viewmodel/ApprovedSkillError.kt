/*
 * Forwards the ApiException unchanged to the error callback, invoking it exactly once.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal suspend fun approvedSkillError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
