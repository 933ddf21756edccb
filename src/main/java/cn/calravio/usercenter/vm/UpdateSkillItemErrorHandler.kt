package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

// Forwards an API error raised while updating a skill item to the given callback.
internal class UpdateSkillItemErrorHandler(private val error: (ApiException) -> Unit) : suspend (ApiException) -> Unit {
    /**
     * Lets a plain callback be passed where a suspend handler is expected.
     */
    override suspend operator fun invoke(e: ApiException) {
        error(e)
    }
}
