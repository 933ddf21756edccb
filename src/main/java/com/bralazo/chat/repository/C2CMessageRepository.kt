/*
 * Wraps MessageService calls for one-to-one chat in suspend functions. Most methods forward their
 * arguments unchanged, and some first build a request map or request object. getOrderMulti alone
 * makes several service calls, batching ids and merging the maps returned for each batch into one
 * response.
 */
package com.bralazo.chat.repository

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository

import com.bralazo.chat.api.MessageService
import com.bralazo.chat.data.GetOrderMultiRequest
import com.bralazo.chat.data.OrderInvitationOrderInfo
import com.bralazo.chat.data.OrderMultiResult
import com.bralazo.chat.data.ReviewOrderRequest

import retrofit2.http.Body

class C2CMessageRepository(val service: MessageService) : BaseRepository() {

    suspend fun getGiftList(scene: String?) = service.getGiftList(scene)

    // Queries non-blank, distinct ids in batches of 100 and merges the results
    suspend fun getOrderMulti(orderIds: List<String>): ApiResponse<OrderMultiResult> {
        // Values are nullable, so ids the service maps to null stay in the result.
        val merged = mutableMapOf<String, OrderInvitationOrderInfo?>()
        // For example, 230 distinct non-blank ids give chunks of 100, 100 and 30, so three calls
        // are made in sequence.
        orderIds.filter { it.isNotBlank() }.distinct().chunked(100).forEach { chunk ->
            val resp = service.getOrderMulti(GetOrderMultiRequest(orderIdL = chunk))
            // Only code 1 counts as success; any other code ends the loop at once, skips later
            // chunks and drops what was merged so far.
            if (resp.code != 1) return ApiResponse(code = resp.code, message = resp.message)
            // A chunk whose data or map is null adds nothing but does not fail the whole request.
            resp.data?.orderM?.let { merged.putAll(it) }
        }
        // With no usable ids no request is sent and an empty successful result is returned.
        return ApiResponse(OrderMultiResult(orderM = merged), 1)
    }

    suspend fun getDiamondBalance() = service.getDiamondBalance()
    suspend fun getUserInfo(uid: String?) = service.getUserInfo(uid)
    suspend fun setDisturb(map : HashMap<String, Any>) = service.setDisturb(map)
    /**
     * The map is copied into a HashMap that allows null values, matching the service parameter
     * type.
     */
    suspend fun imageCheck(@Body map : HashMap<String, Any>) = service.imageCheck(HashMap<String, Any?>(map))
    /**
     * needGuiZu is always sent as yes.
     */
    suspend fun getOnLineStatus(uid: String) = service.getOnLineStatus(uid, needGuiZu = "yes")
    suspend fun getApprovedSkill(uid: String?) = service.getApprovedSkill(uid)
    suspend fun getAllSkill(uid: String?) = service.getAllSkill(uid)
    suspend fun getRelationship(taUid: String) = service.getRelationship(taUid)
    suspend fun getBannedFromSpeakingInfo(uid: String?) = service.getBannedFromSpeakingInfo(uid)
    suspend fun giftBrush(map: Map<String, Any?>) = service.giftBrush(map)
    suspend fun follow(taUid: String) = service.follow(taUid)
    suspend fun reviewOrder(orderId: String, buddyId: String, consumerId: String, skillId: String, content: String?, type: Int) =
        service.reviewOrder(ReviewOrderRequest(orderId, buddyId, consumerId, skillId, content, type))
    suspend fun isBlockAndBebBlock(from: String?, to: String) =
        service.isBlockAndBebBlock(from, to).let { ApiResponse(it.data, it.code, it.message) }

    suspend fun sendOrderInvitation(bossUid: String, skillId: String, count: Int) =
        service.sendOrderInvitation(
            hashMapOf(
                "bossUid" to bossUid,
                "skillId" to skillId,
                "count" to count
            )
        )

    suspend fun payOrderInvitation(orderId: String): ApiResponse<Any> =
        service.payOrderInvitation(hashMapOf("orderId" to orderId))

    suspend fun completeOrderByBuddy(orderId: String) =
        service.completeOrderByBuddy(mapOf("orderId" to orderId))

    suspend fun completeOrderByConsumer(orderId: String) =
        service.completeOrderByConsumer(mapOf("orderId" to orderId))

    suspend fun isMaster(uid: String? = "") = service.isMaster(uid)
}
