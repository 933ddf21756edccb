/*
 * Exposes a SkillRepository's skill, companion-service, follow, order and payment operations to
 * the UI as calls that report back through callbacks. Each method may first pack its arguments
 * into a string-keyed map body. It then hands request a builder with an onBlock lambda that calls
 * one repository method, plus success and error handlers that pass the outcome to the caller's
 * callbacks. The class declares no field besides skillRepo, so its methods keep no shared state
 * between calls. When each block and callback runs is decided by BaseViewModel.request.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.bean.FindBuddyOrderBean
import cn.calravio.common.core.data.DaShenBeanDTO
import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.core.data.FirstRechargeInfoBean
import cn.calravio.common.core.data.FollowStausBean
import cn.calravio.common.core.data.GameCategoryDTO
import cn.calravio.common.core.data.MasterInfoBeanTO
import cn.calravio.common.core.data.OnLineStatusBean
import cn.calravio.common.core.data.SkillFindBuudyStatus
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.data.BuyOrderConfig
import cn.calravio.usercenter.data.CouponDTO
import cn.calravio.usercenter.data.MasterRecommendDTO
import cn.calravio.usercenter.data.OrderCountBean
import cn.calravio.usercenter.data.OrderInfoDTO
import cn.calravio.usercenter.data.SkillAppraiseDTO
import cn.calravio.usercenter.data.SkillConfigBean
import cn.calravio.usercenter.data.SkillInfoDTO
import cn.calravio.usercenter.data.SkillItemStatus
import cn.calravio.usercenter.data.SkillMusicUrl
import cn.calravio.usercenter.repository.SkillRepository

import com.solvimex.im.nim.entity.ConversationId

/**
 * skillRepo is public and is also passed to BaseViewModel, so the base class and this class work
 * with the same repository instance.
 */
class SkillViewModel(val skillRepo: SkillRepository) : BaseViewModel(skillRepo) {

    /**
     * The body's only key is uid. A null uid is still stored under that key as a null value,
     * unlike getDashen, which leaves the key out.
     */
    fun dashenServiceOpen(uid: String?, success: (it: Any?) -> Unit, error: (e: ApiException) -> Unit) {
        val body = hashMapOf<String, Any?>()
        body["uid"] = uid
        request {
            onBlock { skillRepo.dashenServiceOpen(body) }
            onSuccess {
                success(it)
            }
            onError {
                error(it)
            }
        }
    }

    /**
     * Same single-key uid body as dashenServiceOpen, but the block calls the repository's close
     * method. The success value is untyped (Any?).
     */
    fun dashenServiceClose(uid: String?, success: (it: Any?) -> Unit,error: (e: ApiException) -> Unit) {
        val body = hashMapOf<String, Any?>()
        body["uid"] = uid
        request {
            onBlock { skillRepo.dashenServiceClose(body) }
            onSuccess {
                success(it)
            }
            onError {
                error(it)
            }
        }
    }


    /**
     * The body holds only skillId, which is non-null, so that key always carries a value.
     */
    fun findBuddySkillServiceOpen(skillId: String,success: (e: Any?) -> Unit, error: (e:ApiException) -> Unit) {
        val body = hashMapOf<String, Any?>()
        body["skillId"] = skillId
        request {
            onBlock { skillRepo.findBuddySkillServiceOpen(body) }
            onSuccess {
                success(it)
            }
            onError {
                error(it)
            }
        }
    }

    /**
     * Counterpart of findBuddySkillServiceOpen with the same skillId body and the same untyped
     * success value.
     */
    fun findBuddySkillServiceClose(skillId: String, success: (it:Any?) -> Unit, error: (e: ApiException) -> Unit) {
        val body = hashMapOf<String, Any?>()
        body["skillId"] = skillId
        request {
            onBlock { skillRepo.findBuddySkillServiceClose(body) }
            onSuccess {
                success(it)
            }
            onError {
                error(it)
            }
        }
    }

    /**
     * uid goes to the repository as a bare argument, with no body map, and the result reaches
     * success typed as OnLineStatusBean.
     */
    fun getOnLineStatus(uid: String, success: (it: OnLineStatusBean) -> Unit, error: (e:ApiException) -> Unit) {
        request {
            onBlock { skillRepo.getOnLineStatus(uid) }
            onSuccess {
                success(it)
            }
            onError {
                error(it)
            }
        }
    }


    /**
     * uid has a default but is nullable, so a caller may also pass null explicitly. Either value
     * is handed unchanged to getAllSkill.
     */
    fun getAllSkill(uid:String? = "" ,success: (it: SkillInfoBeanDTO) -> Unit, error: (e:ApiException) -> Unit) {
        request {
            onBlock { skillRepo.getAllSkill(uid) }
            onSuccess {
                success(it)
            }

            onError {
                error(it)
            }
        }
    }

    /**
     * Same shape as getAllSkill, including the nullable defaulted uid, but it calls
     * getApprovedSkill.
     */
    fun getApprovedSkill(uid: String? = "",success: (it: SkillInfoBeanDTO) -> Unit, error: (e:ApiException) -> Unit) {
        request {
            onBlock { skillRepo.getApprovedSkill(uid) }
            onSuccess {
                success(it)
            }

            onError {
                error(it)
            }
        }
    }

    /**
     * This method calls the repository's getSkillService and shares the SkillInfoBeanDTO result
     * type with getAllSkill and getApprovedSkill.
     */
    fun getSkillAllInfo(uid:String? = "",success: (it: SkillInfoBeanDTO) -> Unit, error: (e:ApiException) -> Unit) {
        request {
            onBlock { skillRepo.getSkillService(uid) }
            onSuccess {
                success(it)
            }

            onError {
                error(it)
            }
        }
    }
    /**
     * Takes no arguments and delivers the category listing as a GameCategoryDTO.
     */
    fun getAllSkillTypeInfo(success: (it: GameCategoryDTO) -> Unit, error: (e:ApiException) -> Unit) {
        request {
            onBlock { skillRepo.getAllSkillTypeInfo() }
            onSuccess {
                success(it)
            }

            onError {
                error(it)
            }
        }
    }


    /**
     * level and skillType are passed to getGameLevelAndPrice in that order, and the answer arrives
     * as SkillConfigBean.
     */
    fun getSkillConfig(level: String, skillType: Int, success: (it: SkillConfigBean) -> Unit, error: (e: ApiException) -> Unit) {
        request {
            onBlock { skillRepo.getGameLevelAndPrice(level, skillType) }
            onSuccess {
                success(it)
            }
            onError {
                error(it)
            }
        }
    }

    /**
     * Copies exactly eight fields of skillBean into the body: type, cover, brief, screenshot,
     * duan, sound, price and priceUnit. Fields outside these eight are not sent. Each key is
     * present even when its value is null, because a HashMap accepts null values.
     */
    fun updateSkillInfo(
        skillBean: SkillInfoBean,
        success: (it: SkillMusicUrl) -> Unit,
        error: (e: ApiException) -> Unit
    ) {
        val body = hashMapOf<String, Any?>()
        body["type"] = skillBean.type
        body["cover"] = skillBean.cover
        body["brief"] = skillBean.brief
        body["screenshot"] = skillBean.screenshot
        body["duan"] = skillBean.duan
        body["sound"] = skillBean.sound
        body["price"] = skillBean.price
        body["priceUnit"] = skillBean.priceUnit
        request {
            onBlock { skillRepo.updateSkillInfo(body) }
            onSuccess {
                success(it)
            }
            onError {
                error(it)
            }
        }
    }
    /**
     * The caller's map is passed through unchanged, so the caller decides every key and value
     * sent.
     */
    fun updateSkillItem(
        map: HashMap<String, Any?>,
        success: (it: Any?) -> Unit,
        error: (e: ApiException) -> Unit
    ) {

        request {
            onBlock { skillRepo.updateSkillItem(map) }
            onSuccess {
                success(it)
            }
            onError {
                error(it)
            }
        }
    }

    /**
     * Like updateSkillItem, it forwards the caller's map as given. The result is typed
     * SkillFindBuudyStatus.
     */
    fun getFindBuddySkillStatus(map: HashMap<String, Any?>, success: (it: SkillFindBuudyStatus) -> Unit, error: (e: ApiException) -> Unit) {
        request {
            onBlock { skillRepo.getFindBuddySkillStatus(map) }
            onSuccess {
                success(it)
            }
            onError {
                error(it)
            }
        }

    }

    /**
     * The body pairs skillId with the receiveDispatchMsg flag. For example, id "7" and status true
     * give {skillId=7, receiveDispatchMsg=true}.
     */
    fun setReceiveDispatchMsg(
        id:
        String, status: Boolean,
        success: (it: Any?) -> Unit,
        error: (e: ApiException) -> Unit
    ) {
        val body = hashMapOf<String, Any?>("skillId" to id, "receiveDispatchMsg" to status)
        request {
            onBlock { skillRepo.setReceiveDispatchMsg(body) }
            onSuccess {
                success(it)
            }
            onError {
                error(it)
            }
        }
    }


    /**
     * The body has the same shape as in setReceiveDispatchMsg, but the flag sits under the key
     * receiveRushMsg next to skillId.
     */
    fun setReceiveRushMsg(
        id: String, status: Boolean,
        success: (it: Any?) -> Unit,
        error: (e: ApiException) -> Unit
    ) {
        val body = hashMapOf<String, Any?>("skillId" to id, "receiveRushMsg" to status)
        request {
            onBlock { skillRepo.setReceiveDispatchMsg(body) }
            onSuccess {
                success(it)
            }
            onError {
                error(it)
            }
        }
    }

    /**
     * The boolean is wrapped in a BuyOrderConfig, so orderCfg is sent as an object rather than a
     * bare flag. id is sent beside it under the key id.
     */
    fun updateOrderCfg(
        id: String, acceptOrderStatus: Boolean,
        success: (it: Any?) -> Unit,
        error: (e: ApiException) -> Unit
    ) {
        val body = hashMapOf<String, Any?>(
            "id" to id,
            "orderCfg" to BuyOrderConfig(acceptOrderStatus)
        )
        request {
            onBlock { skillRepo.updateOrderCfg(body) }
            onSuccess {
                success(it)
            }

            onError {
                error(it)
            }
        }
    }

    /**
     * The body's only entry is orderCfg, holding the caller's BuyOrderConfig as given. Unlike
     * updateOrderCfg, no id is included.
     */
    fun updateBuyOrderStaus(orderConfig: BuyOrderConfig,
                              success: (it: Any?) -> Unit,
                              error: (e: ApiException) -> Unit
    ) {

        val body = hashMapOf<String, Any?>("orderCfg" to orderConfig)
        request {
            onBlock { skillRepo.updateSkillInfo(body) }
            onSuccess { success(it) }
            onError { error(it) }
        }

    }

    /**
     * onSuccess receives the invoke method of a RelationshipSuccessHandler built from taUid and
     * success. The FollowStausBean therefore goes through that handler instead of straight to
     * success. Errors still go directly to error.
     */
    fun getRelationship(
        taUid:
        String, success: (it: FollowStausBean) -> Unit, error: (e: ApiException) -> Unit
    ) {
        request {
            onBlock { skillRepo.getRelationship(taUid) }
            onSuccess(RelationshipSuccessHandler(taUid, success)::invoke)
            onError {
                error(it)
            }
        }
    }

    /**
     * taUid is passed to the repository as a plain argument, and the success value is untyped.
     */
    fun unFollow(
        taUid:
        String, success: (it: Any?) -> Unit, error: (e: ApiException) -> Unit
    ) {
        request {
            onBlock { skillRepo.unFollow(taUid) }
            onSuccess {
                success(it)
            }
            onError {
                error(it)
            }
        }
    }

    /**
     * Same shape as unFollow, but the block calls the repository's follow method.
     */
    fun follow(
        taUid:
        String, success: (it: Any?) -> Unit, error: (e: ApiException) -> Unit
    ) {
        request {
            onBlock { skillRepo.follow(taUid) }
            onSuccess {
                success(it)
            }
            onError {
                error(it)
            }
        }
    }

    /**
     * The second argument to createConversation is fixed by this method, so callers choose only
     * taUid. Calling success and error through invoke behaves the same as calling them directly.
     */
    fun createConverastion(taUid: String,
        success: (it: ConversationId) -> Unit,
        error: (e: ApiException) -> Unit
    ) {
        request {
            onBlock { skillRepo.createConversation(taUid, "") }
            onSuccess {
                success.invoke(it)
            }
            onError {
                error.invoke(it)
            }
        }
    }

    /**
     * Passes skillId as a bare argument and delivers the counts as OrderCountBean.
     */
    fun getOrderCount(
        skillId:
        String, success: (it: OrderCountBean) -> Unit, error: (e: ApiException) -> Unit
    ) {
        request {
            onBlock { skillRepo.getOrderCount(skillId) }
            onSuccess {
                success(it)
            }
            onError {
                error(it)
            }
        }
    }

    /**
     * skillId and updateTime are both nullable and are forwarded unchanged; this method does no
     * null handling.
     */
    fun getSkillReviews(
        skillId: String?,
        updateTime: String?,
        success: (it: SkillAppraiseDTO) -> Unit,
        error: (e: ApiException) -> Unit
    ) {
        request {
            onBlock { skillRepo.getSkillReviews(skillId, updateTime) }
            onSuccess {
                success(it)
            }
            onError {
                error(it)
            }
        }
    }

    /**
     * type, ping and sex are forwarded to getRecommendedList in that order. None of them is
     * checked or defaulted here.
     */
    fun getMasterRecommendList(
        type: String?,
        ping: String?,
        sex: String?,
        success: (it: MasterRecommendDTO) -> Unit,
        error: (e: ApiException) -> Unit
    ) {
        request {
            onBlock { skillRepo.getRecommendedList(type, ping, sex) }
            onSuccess {
                success(it)
            }
            onError {
                error(it)
            }
        }
    }


    /**
     * commodityId and count are always set. couponId and remark may be null and are still put in
     * the body as null values. count is not range-checked, so 0 or a negative number reaches the
     * repository as given.
     */
    fun newOrder(
        commodityId: String,
        count: Int,
        couponId: String?,
        remark: String?,
        success: (it: OrderInfoDTO) -> Unit,
        error: (e: ApiException) -> Unit
    ) {

        val body = hashMapOf<String, Any?>(
            "commodityId" to commodityId,
            "count" to count,
            "couponId" to couponId,
            "remark" to remark
        )

        request {
            onBlock { skillRepo.newOrder(body) }
            onSuccess {
                success(it)
            }
            onError {
                error(it)
            }
        }

    }

    /**
     * The body's only key is orderId, and a successful call yields an untyped result.
     */
    fun orderPay(
        orderId: String,
        success: (it: Any?) -> Unit,
        error: (e: ApiException) -> Unit
    ) {

        val map = hashMapOf<String, Any?>("orderId" to orderId)
        request {
            onBlock { skillRepo.orderPay(map) }
            onSuccess {
                success(it)
            }
            onError { error(it) }
        }
    }

    /**
     * Both this method and fetchFirstRechargeInfo take no arguments, but they call different
     * repository methods and return different types; this one returns FirstRechargeInfoBean.
     */
    fun getFirstRechargeInfo(
        success: (it: FirstRechargeInfoBean) -> Unit,
        error: (e: ApiException) -> Unit
    ) {
        request {
            onBlock { skillRepo.getFirstRechargeInfo() }
            onSuccess {
                success(it)
            }
            onError {
                error(it)
            }
        }
    }

    /**
     * Calls fetchFirstRechargeInfo rather than getFirstRechargeInfo, and delivers a
     * FirstRechargeEntity.
     */
    fun fetchFirstRechargeInfo(
        success: (it: FirstRechargeEntity) -> Unit,
        error: (e: ApiException) -> Unit
    ) {
        request {
            onBlock { skillRepo.fetchFirstRechargeInfo() }
            onSuccess {
                success(it)
            }
            onError {
                error(it)
            }
        }
    }

    /**
     * Delegates to the repository's getBuddyInfo with uid and returns a MasterInfoBeanTO.
     */
    fun getBudyyInfo(
        uid: String,
        success: (it: MasterInfoBeanTO) -> Unit,
        error: (e: ApiException) -> Unit
    ) {
        request {
            onBlock { skillRepo.getBuddyInfo(uid) }
            onSuccess {
                success(it)
            }
            onError {
                error(it)
            }
        }
    }

    /**
     * start is optional, and onStart invokes it only when it is supplied. The builder registers
     * onBlock before onStart, but when each one runs is up to request.
     */
    fun getSkillInfo(
        skillId: String,
        success: (it: SkillInfoDTO) -> Unit,
        error: (e: ApiException) -> Unit,
        start: (() -> Unit)? = null
    ) {
        request {
            onBlock { skillRepo.getSkillInfo(skillId) }
            onStart { start?.invoke() }
            onSuccess { success(it) }
            onError { error(it) }
        }
    }

    /**
     * skillId is wrapped in a body map, unlike getSkillInfo, which passes it bare. Writing
     * request({ ... }) with parentheses is the same call as the trailing-lambda form used
     * elsewhere.
     */
    fun getItemsStatus(
        skillId: String,
        success: (it: SkillItemStatus) -> Unit,
        error: (e: ApiException) -> Unit,
        start: (() -> Unit)? = null
    ) {

        val body = hashMapOf<String, Any?>("skillId" to skillId)
        request({
            onBlock { skillRepo.getItemsStatus(body) }
            onStart { start?.invoke() }
            onSuccess { success(it) }
            onError { error(it) }
        })
    }

    /**
     * Takes no arguments; the repository's approved coupon list arrives as CouponDTO.
     */
    fun getCouponList(
        success: (it: CouponDTO) -> Unit,
        error: (e: ApiException) -> Unit
    ) {

        request {
            onBlock { skillRepo.getApprovedCouponList() }
            onSuccess { success(it) }
            onError { error(it) }
        }
    }

    /**
     * The map is typed HashMap<String, Any>, so it cannot hold null values; a null uid therefore
     * yields an empty body.
     */
    fun getDashen(
        uid: String?,
        success: (it: DaShenBeanDTO) -> Unit,
        error: (e: ApiException) -> Unit
    ) {
        val body = hashMapOf<String, Any>()
        // uid may be null; then no uid is sent.
        uid?.let { body["uid"] = it }
        request {
            onBlock { skillRepo.getDashen(body) }
            onSuccess { success(it) }
            onError { error(it) }
        }
    }

    /**
     * The skill id is sent under the key id, not under skillId as in several other calls here.
     */
    fun delSkill(
        skillId: String,
        success: (it: Any?) -> Unit,
        error: (e: ApiException) -> Unit
    ) {
        val body = hashMapOf<String, Any?>()
        body["id"] = skillId
        request {
            onBlock { skillRepo.delSkill(body) }
            onSuccess { success(it) }
            onError { error(it) }
        }
    }

    //设置主要技能
    fun setMainSkill(
        skillId: String,
        main: Boolean,
        success: (it: Any?) -> Unit,
        error: (e: ApiException) -> Unit
    ) {

        // Both keys are always present, so main set to false sends an explicit false rather than
        // leaving the key out.
        val body = hashMapOf<String, Any?>("id" to skillId, "main" to main)

        request {
            onBlock { skillRepo.setMainSkill(body) }
            onSuccess { success(it) }
            onError { error(it) }
        }
    }

    /**
     * skillId is nullable but is stored even when null, so the body always contains the skillId
     * key.
     */
    fun displaySkillGreet(
        skillId: String?,
        success: (it: Any?) -> Unit,
        error: (e: ApiException) -> Unit
    ) {
        val body = hashMapOf<String, Any?>()
        body["skillId"] = skillId
        request {
            onBlock { skillRepo.displaySkillGreet(body) }
            onSuccess { success(it) }
            onError { error(it) }
        }
    }

    /**
     * error is optional. When it is omitted, the safe call skips it and a failure reaches no
     * caller callback.
     */
    fun findBuddyPay(
        map:
        Map<String, Any?>, success: (it: Any?) -> Unit, error: ((e: ApiException) -> Unit)? = null
    ) {
        request {
            onBlock { skillRepo.findBuddyPay(map) }
            onSuccess { success(it) }
            onError { error?.invoke(it) }
        }
    }

    //指定陪玩
    fun selectedBuddy(
        map: Map<String, Any?>,
        success: (it: FindBuddyOrderBean) -> Unit,
        error: ((e: ApiException) -> Unit)? = null
    ) {
        // Follows the same optional-error rule as findBuddyPay. On success the result is typed
        // FindBuddyOrderBean.
        request {
            onBlock { skillRepo.selectedBuddy(map) }
            onSuccess { success(it) }
            onError { error?.invoke(it) }
        }
    }

    /**
     * map is a MutableMap<String, Any>, so the caller cannot put null values in it. As in
     * findBuddyPay, error is optional.
     */
    fun cancelFindBuddyRightNow(
        map: MutableMap<String, Any>,
        success: (it: Any?) -> Unit,
        error: ((e: ApiException) -> Unit)? = null
    ) {
        request {
            onBlock { skillRepo.cancelFindBuddyRightNow(map) }
            onSuccess { success(it) }
            onError { error?.invoke(it) }
        }
    }
}
