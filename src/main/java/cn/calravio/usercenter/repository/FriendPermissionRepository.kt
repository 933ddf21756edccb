/*
 * Reads and writes the allow-follow-into-room setting through FriendPermissionService, forwarding
 * each call unchanged.
 */
package cn.calravio.usercenter.repository

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.usercenter.api.FriendPermissionService
import cn.calravio.usercenter.data.AllowFollowRoomStatusBean

class FriendPermissionRepository(val service: FriendPermissionService) :
    BaseRepository() {

    //获取允许跟随进房开关状态
    suspend fun getAllowFollowRoomStatus(): ApiResponse<AllowFollowRoomStatusBean> {
        return service.getAllowFollowRoomStatus()
    }

    //设置允许跟随进房开关状态
    suspend fun setAllowFollowRoom(map: HashMap<String, Any>): ApiResponse<Any> {
        // The map is forwarded as given, so callers supply the keys. The response body is typed
        // only as Any.
        return service.setAllowFollowRoom(map)
    }

}
