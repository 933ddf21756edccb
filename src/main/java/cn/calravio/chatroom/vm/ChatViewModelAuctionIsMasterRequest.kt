/*
 * Invoking this asks the auction's chatRes whether the stored uid is master and returns that
 * ApiResponse directly.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.net.ApiResponse

class IsMasterRequest(private val auction: ChatViewModelAuction,private val uid:String) {
    suspend operator fun invoke(): ApiResponse<IsMasterBean> {
        return auction.chatRes.isMaster(uid)
    }
}
