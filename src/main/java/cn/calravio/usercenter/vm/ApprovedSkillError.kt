/*
 * Hands the ApiException unchanged and synchronously to the supplied error callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal fun approvedSkillError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
