/*
 * Passes order, review and payment requests straight to OrderService from suspend functions. Most
 * write operations take a HashMap the caller has already filled and hand it over unchanged, so
 * getting its keys and values right is up to the caller. Only createConversation builds its own
 * map. List methods take a status and a nullable updateTime, both forwarded as given.
 */
package cn.calravio.usercenter.repository

import cn.calravio.common.net.BaseRepository
import cn.calravio.usercenter.api.OrderService

import retrofit2.http.Query

class OrderRepository(val orderRequest: OrderService) : BaseRepository() {

    /**
     * type defaults to an empty string when it is left out, while skillId and updateTime must be
     * passed every time, even when null.
     */
    suspend fun getSkillReviews(skillId: String?, type: String? = "",updateTime:String?) =
        orderRequest.getSkillReviews(skillId = skillId, type = type ,updateTime = updateTime)

    /**
     * avatar is fixed to "yes" on every call, so callers cannot change it from here.
     */
    suspend fun getUserInfo(uid: String) = orderRequest.getUserInfo(uid = uid, avatar = "yes")

    suspend fun getOrderInfo(@Query("orderId") orderId: String?) = orderRequest.getOrderInfo(orderId = orderId)

    suspend fun acceptOrder(map: HashMap<String, Any?>) = orderRequest.acceptOrder(map)

    suspend fun rejectOrder(map: HashMap<String, Any?>) = orderRequest.rejectOrder(map)

    suspend fun agreeRefundByBuddy(map: HashMap<String, Any?>) = orderRequest.agreeRefundByBuddy(map)

    suspend fun masterRejectRefundByBuddy(map: HashMap<String, Any?>) = orderRequest.masterRejectRefundByBuddy(map)

    suspend fun masterAgreeRefundByBuddy(map: HashMap<String, Any?>) = orderRequest.masterAgreeRefundByBuddy(map)

    suspend fun userAppeal(map: HashMap<String, Any?>) = orderRequest.userAppeal(map)

    suspend fun userAppraise(map: HashMap<String, Any?>) = orderRequest.userAppraise(map)
    /**
     * 陪玩方获取订单信息
     */
    suspend fun getBuddyOrderList(status: String, updateTime: String?) = orderRequest.getBuddyOrderList(status = status, updateTime = updateTime)

    /**
     * 消费者获取订单信息
     */
    suspend fun getConsumerOrderList(status: String, updateTime: String?) = orderRequest.getConsumerOrderList(status = status, updateTime = updateTime)

    /**
     * 确认订单已完成(陪玩方)
     */
    suspend fun confirmOrderCompleteByBuddy(map: HashMap<String, Any?>) = orderRequest.confirmOrderCompleteByBuddy(map)

    /**
     * 确认订单完成(消费者)
     */
    suspend fun confirmOrderCompleteByConsumer(map: HashMap<String, Any?>) = orderRequest.confirmOrderCompleteByConsumer(map)

    /**
     * 找人代付
     */
    suspend fun findBuddyPay(map: HashMap<String, Any?>) = orderRequest.findBuddyPay(map = map)

    /**
     * 订单支付
     */
    suspend fun orderPay(map: HashMap<String, Any?>) = orderRequest.orderPay(map = map)
    /**
     * Builds a two-entry map of anotherId and extra, and either value may be null.
     */
    suspend fun createConversation(anotherId: String?, extra: String?) =
            orderRequest.createConversation(hashMapOf("anotherId" to anotherId, "extra" to extra))
}
