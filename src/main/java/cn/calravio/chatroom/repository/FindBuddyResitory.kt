/*
 * Wraps FindBuddyService calls for the quick-order flow. It fetches a skill's requirement options,
 * publishes or cancels an order, reads order state and the accepting player's info, and grabs an
 * order. Each method returns the service's ApiResponse unchanged.
 */
package cn.calravio.chatroom.repository

import cn.calravio.chatroom.service.FindBuddyService
import cn.calravio.common.bean.DemandOptionBean
import cn.calravio.common.bean.FindBuddyOrderBean
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository

class FindBuddyResitory(val service: FindBuddyService) : BaseRepository() {

    //获取技能需求内容
    suspend fun getRequirementOptions(skillId: Int): ApiResponse<DemandOptionBean> {
        // The service takes a key-value body, so the skill id goes under the key skillType; for
        // example, skillId 3 is sent as {skillType=3}.
        val map = HashMap<String, Any>()
        map["skillType"] = skillId
        return service.demandOption(map)
    }

    //发布急速点单订单
    suspend fun publishFindBuddyRightNow(map: Map<String, Any>): ApiResponse<FindBuddyOrderBean> {
        return service.publishFindBuddyRightNow(map)
    }

    //取消发布急速点单订单
    suspend fun cancelFindBuddyRightNow(map: Map<String, Any>): ApiResponse<Any?> {
        // toMutableMap hands the service a new mutable map, so the caller's read-only map is never
        // passed through directly.
        return service.cancelFindBuddyRightNow(map.toMutableMap())
    }

    //获取订单状态
    suspend fun getOrderBuyId(map: Map<String, Any>): ApiResponse<FindBuddyOrderBean> {
        return service.getOrderBuyId(map)
    }

    //获取打手接单信息
    suspend fun getInPublishOrder(map: Map<String, Any>): ApiResponse<FindBuddyOrderBean> {
        return service.GetInPublishOrder(map)
    }

    //打手抢单
    suspend fun qiangDan(map: Map<String, Any>): ApiResponse<Any> {
        return service.qiangDan(map)
    }

}
