/*
 * Wraps an ApiException callback so coroutine code can invoke it directly.
 */
package com.bralazo.chat.view.viewholder

import cn.calravio.common.net.exception.ApiException

class GetApprovedSkillError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        error(e)
    }
}
