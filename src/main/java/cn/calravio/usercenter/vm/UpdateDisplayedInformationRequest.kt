/*
 * Forwards uid, displayed information and room id unchanged to GuildViewModel's rep, returning its
 * ApiResponse.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

/**
 * 更新展示信息请求
 */
suspend fun GuildViewModel.updateDisplayedInformationRequest(
    uid: String,
    displayedInformation: String?,
    roomId: String?
): ApiResponse<Any> {
    return rep.updateDisplayedInformation(uid, displayedInformation, roomId)
}
