/*
 * Gives the skill module one entry point to SkillService for skills, orders, find-buddy matching,
 * follow relations, first-recharge data and conversations. Most methods are expression bodies that
 * forward their arguments unchanged and return the service's ApiResponse. Only getBuddyInfo and
 * createConversation build the request map themselves. Nothing is cached or shared between calls
 * beyond requestGame, so no call order is required. Several functions forward to a service method
 * with a different name, so search by the service name when tracing an endpoint.
 */
package cn.calravio.usercenter.repository

import cn.calravio.common.bean.FindBuddyOrderBean
import cn.calravio.common.core.data.DaShenBeanDTO
import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.core.data.FirstRechargeInfoBean
import cn.calravio.common.core.data.FollowStausBean
import cn.calravio.common.core.data.GameCategoryDTO
import cn.calravio.common.core.data.MasterInfoBeanTO
import cn.calravio.common.core.data.OnLineStatusBean
import cn.calravio.common.core.data.SkillFindBuudyStatus
import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.usercenter.api.SkillService
import cn.calravio.usercenter.data.CouponDTO
import cn.calravio.usercenter.data.MasterRecommendDTO
import cn.calravio.usercenter.data.OrderCountBean
import cn.calravio.usercenter.data.OrderInfoDTO
import cn.calravio.usercenter.data.SkillAppraiseDTO
import cn.calravio.usercenter.data.SkillConfigBean
import cn.calravio.usercenter.data.SkillInfoDTO
import cn.calravio.usercenter.data.SkillItemStatus
import cn.calravio.usercenter.data.SkillMusicUrl

import com.solvimex.im.nim.entity.ConversationId

import java.util.HashMap

/**
 * 技能模块数据仓库
 */
class SkillRepository(val requestGame: SkillService) : BaseRepository() {

    /**
     * All three filters are nullable and passed straight through; a null is not replaced with a
     * default here.
     */
    suspend fun getRecommendedList(type: String?, ping: String?, sex: String?): ApiResponse<MasterRecommendDTO> =
        requestGame.getRecommendedList(type, ping, sex)

    suspend fun getGameLevelAndPrice(level: String, skillType: Int): ApiResponse<SkillConfigBean> =
        requestGame.getGameLevelAndPrice(level, skillType)

    /**
     * Forwards to updateSkill, not updateSkillInfo, and the response is typed as SkillMusicUrl.
     */
    suspend fun updateSkillInfo(map: HashMap<String, Any?>): ApiResponse<SkillMusicUrl> =
        requestGame.updateSkill(map)

    suspend fun updateSkillItem(map: HashMap<String, Any?>): ApiResponse<Any> =
        requestGame.updateSkillItem(map)

    /**
     * Looks up counts by skillId through countAmountAndOrderBySkillId, a service name that differs
     * from the repository name.
     */
    suspend fun getOrderCount(skillId: String): ApiResponse<OrderCountBean> =
        requestGame.countAmountAndOrderBySkillId(skillId)

    /**
     * getSkillService and getAllSkill both call requestGame.getAllSkill(uid), so for the same uid
     * they go to the same endpoint.
     */
    suspend fun getSkillService(uid: String?): ApiResponse<SkillInfoBeanDTO> =
        requestGame.getAllSkill(uid)

    suspend fun getSkillInfo(skillId: String): ApiResponse<SkillInfoDTO> =
        requestGame.getSkillInfo(skillId)

    suspend fun getSkillReviews(skillId: String?, updateTime: String?): ApiResponse<SkillAppraiseDTO> =
        requestGame.getSkillReviews(skillId, updateTime)

    suspend fun orderPay(map: HashMap<String, Any?>): ApiResponse<Any> =
        requestGame.orderPay(map)

    /**
     * These find-buddy calls take a Map, while the rest of the class requires a HashMap.
     */
    suspend fun cancelFindBuddyRightNow(map: MutableMap<String, Any>): ApiResponse<Any?> =
        requestGame.cancelFindBuddyRightNow(map)

    /**
     * selectedBuddy and findBuddyPay accept any read-only Map with nullable values, and the map is
     * handed over unchanged.
     */
    suspend fun selectedBuddy(map: Map<String, Any?>): ApiResponse<FindBuddyOrderBean> =
        requestGame.selectedBuddy(map)

    suspend fun findBuddyPay(map: Map<String, Any?>): ApiResponse<Any> =
        requestGame.findBuddyPay(map)

    suspend fun getFindBuddySkillStatus(map: HashMap<String, Any?>): ApiResponse<SkillFindBuudyStatus> =
        requestGame.getFindBuddySkillStatus(map)

    suspend fun getOnLineStatus(uid: String): ApiResponse<OnLineStatusBean> =
        requestGame.getOnLineStatus(uid)

    suspend fun delSkill(map: HashMap<String, Any?>): ApiResponse<Any> =
        requestGame.delSkill(map)

    suspend fun setMainSkill(map: HashMap<String, Any?>): ApiResponse<Any> =
        requestGame.setMainSkill(map)

    suspend fun getItemsStatus(map: HashMap<String, Any?>): ApiResponse<SkillItemStatus> =
        requestGame.getItemsStatus(map)

    suspend fun displaySkillGreet(map: HashMap<String, Any?>): ApiResponse<Any> =
        requestGame.displaySkillGreet(map)

    suspend fun getAllSkillTypeInfo(): ApiResponse<GameCategoryDTO> =
        requestGame.getAllSkillTypeInfo()

    suspend fun getDashen(map: HashMap<String, Any>): ApiResponse<DaShenBeanDTO> =
        requestGame.getDashen(map)

    /**
     * getApprovedSkill has the same uid argument and result type as getAllSkill below, but it
     * calls a different service method.
     */
    suspend fun getApprovedSkill(uid: String?): ApiResponse<SkillInfoBeanDTO> =
        requestGame.getApprovedSkill(uid)

    suspend fun getAllSkill(uid: String?): ApiResponse<SkillInfoBeanDTO> =
        requestGame.getAllSkill(uid)

    suspend fun newOrder(map: HashMap<String, Any?>): ApiResponse<OrderInfoDTO> =
        requestGame.newOrder(map)

    suspend fun getRelationship(taUid: String): ApiResponse<FollowStausBean> =
        requestGame.getRelationship(taUid)

    suspend fun follow(taUid: String): ApiResponse<Any> =
        requestGame.follow(taUid)

    suspend fun unFollow(taUid: String): ApiResponse<Any> =
        requestGame.unFollow(taUid)

    suspend fun setReceiveDispatchMsg(map: HashMap<String, Any?>): ApiResponse<Any> =
        requestGame.setReceiveDispatchMsg(map)

    /**
     * These two mirror the same-named methods of RechargeRepository but go through SkillService;
     * fetchFirstRechargeInfo calls fetchFirstReChargeInfo.
     */
    suspend fun getFirstRechargeInfo(): ApiResponse<FirstRechargeInfoBean> =
        requestGame.getFirstRechargeInfo()

    suspend fun fetchFirstRechargeInfo(): ApiResponse<FirstRechargeEntity> =
        requestGame.fetchFirstReChargeInfo()

    suspend fun bindGeTuiCid(map: HashMap<String, Any?>): ApiResponse<Any?> =
        requestGame.bindGeTuiCid(map)

    /**
     * Builds the request map here so callers only pass a uid; for uid "42" the service receives
     * {uid=42}.
     */
    suspend fun getBuddyInfo(uid: String): ApiResponse<MasterInfoBeanTO> {
        // A fresh map is created on each call, so concurrent calls never share request state.
        val map: MutableMap<String, Any> = HashMap()
        map["uid"] = uid
        return requestGame.getBuddy(map)
    }

    /**
     * The dashenService and findBuddySkillService open and close calls each have their own service
     * method, and the map is forwarded unchanged.
     */
    suspend fun dashenServiceOpen(map: HashMap<String, Any?>): ApiResponse<Any> =
        requestGame.dashenServiceOpen(map)

    suspend fun dashenServiceClose(map: HashMap<String, Any?>): ApiResponse<Any> =
        requestGame.dashenServiceClose(map)

    suspend fun findBuddySkillServiceOpen(map: HashMap<String, Any?>): ApiResponse<Any> =
        requestGame.findBuddySkillServiceOpen(map)

    suspend fun findBuddySkillServiceClose(map: HashMap<String, Any?>): ApiResponse<Any> =
        requestGame.findBuddySkillServiceClose(map)

    suspend fun updateOrderCfg(map: HashMap<String, Any?>): ApiResponse<Any> =
        requestGame.updateOrderCfg(map)

    suspend fun agreeRefundByBuddy(map: HashMap<String, Any?>): ApiResponse<Any> =
        requestGame.agreeRefundByBuddy(map)

    suspend fun getApprovedCouponList(): ApiResponse<CouponDTO> =
        requestGame.getApprovedCouponList()

    /**
     * Both keys are always put in the map, even when anotherId or extra is null, because hashMapOf
     * keeps a null value as an entry. For example, createConversation("7", null) sends
     * {anotherId=7, extra=null}.
     */
    suspend fun createConversation(anotherId: String?, extra: String?): ApiResponse<ConversationId> {
        return requestGame.createConversation(hashMapOf("anotherId" to anotherId, "extra" to extra))
    }
}
