/*
 * Exposes order lists, order actions, refunds, appeals, reviews, conversation creation and user
 * lookup to the UI as callback-style calls. Each method builds the arguments for one
 * OrderRepository call and hands that call to the inherited request builder as onBlock. It then
 * forwards the onSuccess result and the onError ApiException, unchanged, to the caller's success
 * and error lambdas. The same repository instance is passed to BaseViewModel and kept here, and
 * the class holds no other state. No method depends on another having been called first.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.data.OrderInfoDTO
import cn.calravio.usercenter.data.OrderRecordDTO
import cn.calravio.usercenter.data.SkillAppraiseDTO
import cn.calravio.usercenter.repository.OrderRepository
import com.solvimex.im.nim.entity.ConversationId

class OrderViewModel(val orderRepository: OrderRepository) : BaseViewModel(orderRepository) {

    /**
     * success is declared with OrderRecordDTO as its receiver, so inside the caller's block the
     * fetched record is this. Here the lambda is invoked with it as the receiver. updateTime may
     * be null and is passed through as given.
     */
    fun getBuyOrders(status: String, updateTime: String?, success: OrderRecordDTO.() -> Unit, error: (ApiException) -> Unit) {
        request<OrderRecordDTO> {
            onBlock = { orderRepository.getConsumerOrderList(status, updateTime) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * Same shape as getBuyOrders, but it reads getBuddyOrderList instead of getConsumerOrderList,
     * so the two lists come from separate repository calls.
     */
    fun getAcceptOrders(status: String, updateTime: String?, success: OrderRecordDTO.() -> Unit, error: (ApiException) -> Unit) {
        request<OrderRecordDTO> {
            onBlock = { orderRepository.getBuddyOrderList(status, updateTime) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun getOrderInfo(orderId: String?, success: OrderInfoDTO.() -> Unit, error: (ApiException) -> Unit) {
        request<OrderInfoDTO> {
            onBlock = { orderRepository.getOrderInfo(orderId) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun rejectOrder(orderId: String?, success: (Any) -> Unit, error: (ApiException) -> Unit) {
        // The map's value type is Any?, so a null orderId is still stored under the "orderId" key
        // rather than being dropped or rejected here.
        val params = hashMapOf<String, Any?>("orderId" to orderId)
        request<Any> {
            onBlock = { orderRepository.rejectOrder(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun acceptOrder(orderId: String?, success: (Any) -> Unit, error: (ApiException) -> Unit) {
        val params = hashMapOf<String, Any?>("orderId" to orderId)
        request<Any> {
            onBlock = { orderRepository.acceptOrder(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * Unlike most actions in this class, orderId is non-null here, so the compiler forces callers
     * to resolve a missing id before paying.
     */
    fun orderPay(orderId: String, success: (Any) -> Unit, error: (ApiException) -> Unit) {
        val params = hashMapOf<String, Any?>("orderId" to orderId)
        request<Any> {
            onBlock = { orderRepository.orderPay(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun findBuudyOrderPay(
        orderId: String,
        bindOrderId: String?,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // Both keys are always present in the map. bindOrderId may be null and is then stored as a
        // null value under its key.
        val params = hashMapOf<String, Any?>("orderId" to orderId, "bindOrderId" to bindOrderId)
        request<Any> {
            onBlock = { orderRepository.findBuddyPay(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun confirmOrderCompleteByBuddy(orderId: String?, success: (Any) -> Unit, error: (ApiException) -> Unit) {
        val params = hashMapOf<String, Any?>("orderId" to orderId)
        request<Any> {
            onBlock = { orderRepository.confirmOrderCompleteByBuddy(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun confirmOrderCompleteByConsumer(orderId: String?, success: (Any) -> Unit, error: (ApiException) -> Unit) {
        val params = hashMapOf<String, Any?>("orderId" to orderId)
        request<Any> {
            onBlock = { orderRepository.confirmOrderCompleteByConsumer(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }


    /**
     * This method and the two master refund methods below differ only in which repository method
     * receives the same one-key orderId map.
     */
    fun agreeRefundByBuddy(orderId: String?, success: (Any) -> Unit, error: (ApiException) -> Unit) {
        val params = hashMapOf<String, Any?>("orderId" to orderId)
        request<Any> {
            onBlock = { orderRepository.agreeRefundByBuddy(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun masterAgreeRefundByBuddy(orderId: String?, success: (Any) -> Unit, error: (ApiException) -> Unit) {
        val params = hashMapOf<String, Any?>("orderId" to orderId)
        request<Any> {
            onBlock = { orderRepository.masterAgreeRefundByBuddy(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun masterRejectRefundByBuddy(orderId: String?, success: (Any) -> Unit, error: (ApiException) -> Unit) {
        val params = hashMapOf<String, Any?>("orderId" to orderId)
        request<Any> {
            onBlock = { orderRepository.masterRejectRefundByBuddy(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun userAppeal(orderId: String?, success: (Any) -> Unit, error: (ApiException) -> Unit) {
        // Built by assignment instead of hashMapOf, but the result is the same single "orderId"
        // entry as in the other actions.
        val params = hashMapOf<String, Any?>()
        params["orderId"] = orderId
        request<Any> {
            onBlock = { orderRepository.userAppeal(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }


    /**
     * skillId, type and updateTime are all nullable and go to getSkillReviews by position. Keep
     * the order in step with the repository signature when changing either side.
     */
    fun getSkillReviews(
        skillId: String?,
        type: String?,
        updateTime: String?,
        success: SkillAppraiseDTO.() -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<SkillAppraiseDTO> {
            onBlock = { orderRepository.getSkillReviews(skillId, type, updateTime) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun userAppraise(
        orderId: String?,
        buddyId: String?,
        consumerId: String?,
        content: String?,
        type: Int,
        skillId: String?,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // The map always holds these six keys, including null ones. type is the only Int and is
        // boxed into the Any? value.
        val params = hashMapOf<String, Any?>(
            "orderId" to orderId, "buddyId" to buddyId, "consumerId" to consumerId,
            "content" to content, "type" to type, "skillId" to skillId
        )
        request<Any> {
            onBlock = { orderRepository.userAppraise(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun createConverastion(taUid: String, success: (ConversationId) -> Unit, error: (ApiException) -> Unit) {
        request<ConversationId> {
            // Only taUid comes from the caller. The second argument is a fixed literal, so every
            // conversation created through this method passes the same value.
            onBlock = { orderRepository.createConversation(taUid, "") }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * Unlike the DTO fetches, success receives the UserInfo as an ordinary parameter rather than
     * as a receiver.
     */
    fun getUserInfo(uid: String, success: (UserInfo) -> Unit, error: (ApiException) -> Unit) {

        request<UserInfo> {
            onBlock = { orderRepository.getUserInfo(uid) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

}
