/*
 * Forwards the ApiException to the onError callback as it is, with no other handling.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

private suspend fun getAllSkillError(
    e: ApiException,onError:(ApiException)->Unit
) {
    onError(e)
}
