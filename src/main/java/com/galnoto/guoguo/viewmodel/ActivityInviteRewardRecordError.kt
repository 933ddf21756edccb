/*
 * Forwards the ApiException unchanged to the error callback, invoking it exactly once per call.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal suspend fun activityInviteRewardRecordError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
