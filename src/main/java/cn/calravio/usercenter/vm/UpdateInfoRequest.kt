/*
 * Suspend request that packs roomName, roomId and gameId into a string-keyed map and sends it
 * through viewModel.rep.updateInfo.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

class UpdateInfoRequest(
    private val roomName: String,
    private val roomId: String,
    private val gameId: String,
    private val viewModel: UserViewModel
) :
    suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> {
        // Built fresh on each invoke, so separate calls do not reuse one map.
        val map = HashMap<String, Any>()
        map["roomName"] = roomName
        map["roomId"] = roomId
        map["gameId"] = gameId
        return viewModel.rep.updateInfo(map)
    }
}
