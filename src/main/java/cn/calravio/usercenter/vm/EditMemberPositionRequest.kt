/*
 * Captures uid and position, deferring an editMemberPosition call as a parameterless suspend
 * function; each invoke repeats the call.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

internal class EditMemberPositionRequest(private val model: GuildViewModel, private val uid: String, private val position: String) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> {
        return model.rep.editMemberPosition(uid, position)
    }
}
