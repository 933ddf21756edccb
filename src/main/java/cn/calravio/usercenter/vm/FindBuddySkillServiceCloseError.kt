/*
 * Hands an API failure to a required, non-null error callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class FindBuddySkillServiceCloseError(private val error: (ApiException) -> Unit) {
    operator fun invoke(e: ApiException) {
        error.invoke(e)
    }

}
