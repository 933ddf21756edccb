/*
 * Exposes the one-to-one chat screen's server calls (image checks, online and block status,
 * follows, user info, gifts, orders, balance and reviews) as methods that each hand one repository
 * call to the inherited request helper. Each method passes request an onBlock lambda that calls
 * the matching C2CMessageRepository method, plus onSuccess and onError lambdas that forward the
 * outcome to the caller's success or error callback. The only state held here is the getUserInfo
 * LiveData, which getUserInfo(uid) fills before its callback runs. No method reads state left by
 * another, so they can be called in any order.
 */
package com.bralazo.chat.view.viewholder

import androidx.lifecycle.MutableLiveData
import cn.calravio.common.core.data.BannedFromSpeakingInfoBean
import cn.calravio.common.core.data.BlockInfoDTO
import cn.calravio.common.core.data.DiamondBalanceBean
import cn.calravio.common.core.data.FollowStausBean
import cn.calravio.common.core.data.ImageCheckDTO
import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.core.data.OnLineStatusBean
import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException
import cn.calravio.gift.data.GiftBrusEntity
import cn.calravio.gift.data.GiftDTO
import com.bralazo.chat.data.OrderInvitationInviteResult
import com.bralazo.chat.data.OrderMultiResult
import com.bralazo.chat.repository.C2CMessageRepository
import java.util.HashMap

/**
 * The repository is both this class's own property and the BaseViewModel constructor argument, so
 * the base class and every onBlock lambda here use the same instance.
 */
class C2CMessageViewModel(val c2cMessageRepository: C2CMessageRepository) :
    BaseViewModel(c2cMessageRepository) {
    /**
     * Holds the last UserInfo fetched by getUserInfo(uid). It shares its name with that method,
     * and Kotlin tells them apart by use: a property read versus a call with arguments.
     */
    val getUserInfo = MutableLiveData<UserInfo>()

    fun imageCheck(
        url: String,
        success: (imageCheck: ImageCheckDTO) -> Unit,
        error: (apiException: ApiException) -> Unit,
    ) {
        // Wraps the single url in a one-element list under "images" and adds "source" set to
        // "message", so each call checks exactly one image.
        val map = hashMapOf<String, Any>("images" to arrayListOf<String>(url), "source" to "message")
        request<ImageCheckDTO>({
            onBlock = {
                c2cMessageRepository.imageCheck(map)
            }
            onSuccess = { success(it) }
            // The ApiException is passed on as request delivers it; nothing here retries or
            // translates it.
            onError = { error(it) }
        })
    }

    fun getOnLineStatus(
        uid: String,
        success: (data: OnLineStatusBean) -> Unit,
        error: (apiException: ApiException) -> Unit,
    ) {
        request<OnLineStatusBean>({
            onBlock = {
                c2cMessageRepository.getOnLineStatus(uid)
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        })
    }

    fun getBannedFromSpeakingInfo(
        uid: String?,
        sucess: (data: BannedFromSpeakingInfoBean) -> Unit,
        error: (apiException: ApiException) -> Unit
    ) {
        request<BannedFromSpeakingInfoBean>({
            onBlock = {
                c2cMessageRepository.getBannedFromSpeakingInfo(uid)
            }
            onSuccess = { sucess(it) }
            onError = { error(it) }
        })
    }

    /**
     * from may be null while to may not; both go to the repository unchanged.
     */
    fun isBlockAndBebBlock(
        from: String?, to: String,
        success: (blockInfoDTO: BlockInfoDTO) -> Unit,
        error: (apiException: ApiException) -> Unit,
    ) {
        request<BlockInfoDTO>({
            onBlock = {
                c2cMessageRepository.isBlockAndBebBlock(from, to)
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        })
    }

    fun setDisturb(disturb: Boolean, sucess: (isLogin: Any) -> Unit, error: (apiException: ApiException) -> Unit) {
        // The flag goes under the key "disWantChat". Both true and false are sent, so the same
        // call turns the setting on or off.
        val map = hashMapOf<String, Any>("disWantChat" to disturb)
        // Typed as Any because the response body is not read here; sucess receives whatever
        // request delivers.
        request<Any>({
            onBlock = {
                c2cMessageRepository.setDisturb(map)
            }
            onSuccess = { sucess(it) }
            onError = { error(it) }
        })
    }

    fun follow(
        taUid: String,
        sucess: (data: Any) -> Unit,
        error: (apiException: ApiException) -> Unit,
    ) {
        request<Any>({
            onBlock = {
                c2cMessageRepository.follow(taUid)
            }
            onSuccess = { sucess(it) }
            onError = { error(it) }
        })
    }

    fun getRelationship(
        taUid: String,
        success: (follower: FollowStausBean) -> Unit,
        error: (apiException: ApiException) -> Unit,
    ) {
        request<FollowStausBean>({
            onBlock = {
                c2cMessageRepository.getRelationship(taUid)
            }
            onSuccess = { data ->
                success.invoke(data)
            }
            onError = { error(it) }
        })
    }

    fun getUserInfo(
        uid: String,
        success: (follower: UserInfo) -> Unit,
        error: (apiException: ApiException) -> Unit,
    ) {
        // Same request pattern as the other methods, but onSuccess also updates the shared
        // getUserInfo LiveData.
        request<UserInfo>({
            onBlock = {
                c2cMessageRepository.getUserInfo(uid)
            }
            // Posts to the LiveData first and then calls success. postValue delivers to observers
            // on the main thread later, so observers may see the value after success has already
            // returned.
            onSuccess = {
                getUserInfo.postValue(it)
                success.invoke(it)
            }
            onError = { error(it) }
        })
    }

    fun isMaster(
        success: (result: IsMasterBean) -> Unit,
        error: (apiException: ApiException) -> Unit,
    ) {
        request<IsMasterBean>({
            onBlock = {
                c2cMessageRepository.isMaster()
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        })
    }

    fun getApprovedSkill(
        uid: String? = "",
        success: (result: SkillInfoBeanDTO) -> Unit,
        error: (apiException: ApiException) -> Unit,
    ) {
        // uid defaults when omitted and is passed to the repository as is, without checks.
        request<SkillInfoBeanDTO>({
            onBlock = {
                c2cMessageRepository.getApprovedSkill(uid)
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        })
    }

    /**
     * 获取礼物列表
     */
    fun getGiftList(
        success: (result: GiftDTO) -> Unit,
        error: (apiException: ApiException) -> Unit,
    ) {
        request<GiftDTO>({
            onBlock = {
                c2cMessageRepository.getGiftList("private")
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        })
    }

    /**
     * 发送礼物
     */
    fun sendGift(
        giftId: String?,
        num: Int?,
        toUids: List<String>,
        conversationId: String? = "",
        success: (result: GiftBrusEntity) -> Unit,
        error: (apiException: ApiException) -> Unit,
    ) {
        // giftId, num and conversationId may be null, so this map is typed Any?, unlike the
        // overload below. "tos" carries the whole uid list, so one call can target several
        // recipients.
        val params = hashMapOf<String, Any?>(
            "giftId" to giftId,
            "num" to num,
            "tos" to toUids,
            "conversationId" to conversationId,
        )
        request<GiftBrusEntity>({
            onBlock = {
                c2cMessageRepository.giftBrush(params)
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        })
    }

    /**
     * Overload for callers that build the body themselves. The map goes to giftBrush unchanged,
     * and no keys are added or checked here.
     */
    fun sendGift(params: HashMap<String, Any>, success: (GiftBrusEntity) -> Unit, error: (ApiException) -> Unit) {
        request<GiftBrusEntity>({
            onBlock = { c2cMessageRepository.giftBrush(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        })
    }

    fun completeOrderByBuddy(
        orderId: String,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request<Any>({
            // Completes the order through the buddy-side repository call. completeOrderByConsumer
            // below has the same shape and calls the consumer-side one.
            onBlock = { c2cMessageRepository.completeOrderByBuddy(orderId) }
            onSuccess = { success(it) }
            onError = { error(it) }
        })
    }

    fun completeOrderByConsumer(
        orderId: String,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request<Any>({
            onBlock = { c2cMessageRepository.completeOrderByConsumer(orderId) }
            onSuccess = { success(it) }
            onError = { error(it) }
        })
    }

    /**
     * 发出订单邀约
     */
    fun sendOrderInvitation(
        bossUid: String,
        skillId: String,
        count: Int,
        success: (result: OrderInvitationInviteResult) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // The trailing-lambda form is the same request call as the parenthesized form used
        // elsewhere in this class.
        request<OrderInvitationInviteResult> {
            onBlock = { c2cMessageRepository.sendOrderInvitation(bossUid, skillId, count) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * 确认邀约并支付 - 单一
     */
    fun payOrderInvitation(
        orderId: String,
        success: (order: Any) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request<Any> {
            // Only the order id is sent. The success value is typed Any, so callers must cast it
            // if they need its fields.
            onBlock = { c2cMessageRepository.payOrderInvitation(orderId) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * 批量获取订单，列表为空时不请求
     */
    fun getOrderMulti(
        orderIds: List<String>,
        success: (result: OrderMultiResult) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // An empty list returns at once and calls neither success nor error, so a caller waiting
        // on a callback gets none. For example, orderIds = [] sends no request, while ["a"] sends
        // one request for one id.
        if (orderIds.isEmpty()) {
            return
        }
        request<OrderMultiResult> {
            // The whole list goes in one repository call rather than one request per id.
            onBlock = { c2cMessageRepository.getOrderMulti(orderIds) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun getDiamondBalance(
        success: (result: DiamondBalanceBean) -> Unit,
        error: (apiException: ApiException) -> Unit,
    ) {
        request<DiamondBalanceBean>({
            // Takes no arguments, so the repository must know which user's balance to fetch.
            onBlock = { c2cMessageRepository.getDiamondBalance() }
            onSuccess = { success(it) }
            onError = { error(it) }
        })
    }

    fun reviewOrder(
        orderId: String,
        buddyId: String,
        consumerId: String,
        skillId: String,
        content: String?,
        type: Int,
        success: (result: Any) -> Unit,
        error: (apiException: ApiException) -> Unit,
    ) {
        request<Any>({
            onBlock = {
                c2cMessageRepository.reviewOrder(orderId, buddyId, consumerId, skillId, content, type)
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        })
    }
}
