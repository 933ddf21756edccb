/*
 * Acts as the load step of the order push-to-me request: a suspend block that puts the page tag
 * into a request map and fetches the page through the view model's repository.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.bean.FindBuddyOrderToMeBean
import cn.calravio.common.net.ApiResponse

import java.util.HashMap

internal class OrderPushToMeListBlock(
    private val pageTag: String,
    private val model: UserPageViewModel
) : suspend () -> ApiResponse<FindBuddyOrderToMeBean> {

    override suspend fun invoke(): ApiResponse<FindBuddyOrderToMeBean> {
        // A new map is built on every call, so repeated runs never share or keep parameters.
        val map = HashMap<String, Any>()
        map["pageTag"] = pageTag
        return model.userPageRepository.getOrderPushToMe(map)
    }
}
