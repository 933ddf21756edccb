/*
 * Acts as the load step of the QiangDan list request: a suspend block that sends the page tag to
 * the repository's getQiangDan call and returns its ApiResponse.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.bean.FindBuddyOrderToMeBean
import cn.calravio.common.net.ApiResponse

import java.util.HashMap

internal class QiangDanListBlock(
    private val pageTag: String,
    private val model: UserPageViewModel
) : suspend () -> ApiResponse<FindBuddyOrderToMeBean> {

    override suspend fun invoke(): ApiResponse<FindBuddyOrderToMeBean> {
        // A new map is made per call, so parameters are not carried over between loads.
        val map = HashMap<String, Any>()
        map["pageTag"] = pageTag
        return model.userPageRepository.getQiangDan(map)
    }
}
