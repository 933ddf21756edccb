/*
 * Declares the skill and companion-order endpoints as suspending Retrofit calls. Retrofit builds
 * the implementation, and each call resolves to an ApiResponse wrapping the listed model. Most
 * writes post a loosely typed HashMap body whose keys the caller chooses, so the signatures do not
 * fix which fields the server receives. The price and unit lookup appears twice on the same path:
 * once taking skillType as a String and once as an Int, and both end up as the same query value.
 * Network failures and non-2xx statuses are thrown from the suspending call rather than returned.
 */
package cn.calravio.usercenter.api

import cn.calravio.common.bean.FindBuddyOrderBean
import cn.calravio.common.core.data.GameCategoryDTO
import cn.calravio.common.core.data.SkillFindBuudyStatus
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.usercenter.data.CouponDTO
import cn.calravio.usercenter.data.MasterRecommendDTO
import cn.calravio.usercenter.data.OrderCountBean
import cn.calravio.usercenter.data.OrderInfoDTO
import cn.calravio.usercenter.data.SkillAppraiseDTO
import cn.calravio.usercenter.data.SkillConfigBean
import cn.calravio.usercenter.data.SkillInfoDTO
import cn.calravio.usercenter.data.SkillItemStatus
import cn.calravio.usercenter.data.SkillMusicUrl

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Without this, Kotlin would compile the Map<String, Any?> parameters of findBuddyPay and
 * selectedBuddy to wildcard types such as Map<String, ? extends Object>, which Retrofit rejects
 * when it builds the call. HashMap parameters get no wildcard because its type parameters are
 * invariant.
 */
@JvmSuppressWildcards
interface SkillService:BaseService {

    //获取技能详情
    @GET("/gameBuddy/getSkillInfo")
    suspend fun getSkillInfo(@Query("skillId") skillId:String):ApiResponse<SkillInfoDTO>

    /**
     * 查询技能的价格和单位
     * skillType：1代表游戏技能，2代表约玩技能
     * * level ＝ 全部
     * */
    @GET("/gameBuddy/getAvailablePriceAndDuan")
    suspend fun getAvailablePriceAndDuan(@Query("level")level:String, @Query("skillType")skillType: String): ApiResponse<SkillConfigBean>

    //查询技能的价格和单位，skillType 为数字
    @GET("/gameBuddy/getAvailablePriceAndDuan")
    suspend fun getGameLevelAndPrice(@Query("level")level:String, @Query("skillType")skillType: Int): ApiResponse<SkillConfigBean>

    /**
     * 查询技能的所有分类
     * */
    @GET("/gameBuddy/getAllSkillTypeInfo")
    suspend fun getAllSkillTypeInfo(): ApiResponse<GameCategoryDTO>

    /**
     * 删除技能
     * params = id
     * */
    @POST("/gameBuddy/delSkill")
    suspend fun delSkill(@Body params: HashMap<String, Any?>): ApiResponse<Any>

    //打开陪练的开关
    @POST("/findBuddy.FindBuddySkillService/Open")
    suspend fun findBuddySkillServiceOpen(@Body params: HashMap<String, Any?>): ApiResponse<Any>

    //关闭陪练的开关
    @POST("/findBuddy.FindBuddySkillService/Close")
    suspend fun findBuddySkillServiceClose(@Body params: HashMap<String, Any?>): ApiResponse<Any>

    /**
     * 获取忙碌开关和陪练状态
     * params = id
     * */
    @POST("/findBuddy.FindBuddySkillService/GetFindBuddySkillStatus")
    suspend fun getFindBuddySkillStatus(@Body params: HashMap<String, Any?>): ApiResponse<SkillFindBuudyStatus>

    /**
     * 打开叮嘱服务
     * params = id
     * */
    @POST("/gameBuddy.DashenService/Open")
    suspend fun dashenServiceOpen(@Body params: HashMap<String, Any?>): ApiResponse<Any>

    /**
     * 关闭叮嘱服务
     * params = id
     * */
    @POST("/gameBuddy.DashenService/Close")
    suspend fun dashenServiceClose(@Body params: HashMap<String, Any?>): ApiResponse<Any>

    /**
     * 获取技能状态
     * params = id
     * */
    @POST("/backstage/getItemsStatus")
    suspend fun getItemsStatus(@Body params: HashMap<String, Any?>): ApiResponse<SkillItemStatus>

    /**
     * 开关的配置
     * params = id
     * */
    @POST("/backstage/updateSkillItem")
    suspend fun updateSkillItem(@Body params: HashMap<String, Any?>): ApiResponse<Any>

    /**
     * 编辑技能
     * params = id
     * */
    @POST("/gameBuddy/updateSkill")
    suspend fun updateSkill(@Body params: HashMap<String, Any?>): ApiResponse<SkillMusicUrl>

    /**
     * 设置主技能
     * params = id
     * */
    @POST("/gameBuddy/setMainSkill")
    suspend fun setMainSkill(@Body params: HashMap<String, Any?>): ApiResponse<Any>

    //查看技能评价
    @GET("/order/review/getSkillReviews")
    suspend fun getSkillReviews(@Query("skillId")skillId:String?=null, @Query("updateTime")updateTime:String?): ApiResponse<SkillAppraiseDTO>

    //查看技能优惠卷
    @GET("/order/getApprovedCouponList")
    suspend fun getApprovedCouponList(): ApiResponse<CouponDTO>

    //获取推荐列表
    @GET("/gameBuddy/getRecommendedList")
    suspend fun getRecommendedList(@Query("type")type:String?, @Query("ping")ping:String?, @Query("sex")sex:String?): ApiResponse<MasterRecommendDTO>

    /**
     * 设置陪玩接单广场
     * params = id
     * {"isDispatch":true}
     * */
    @POST("/gameBuddy/setReceiveDispatchMsg")
    suspend fun setReceiveDispatchMsg(@Body params: HashMap<String, Any?>): ApiResponse<Any>

    //如果是语音陪练，则将接单通知改为false  {is_signal_or_voice}
    @POST("/gameBuddy/displaySkillGreet")
    suspend fun  displaySkillGreet(@Body map:HashMap<String, Any?>):ApiResponse<Any>

    //编辑技能的接单配置
    @POST("/gameBuddy/updateOrderCfg")
    suspend fun  updateOrderCfg(@Body map:HashMap<String, Any?>):ApiResponse<Any>

    /**
     * Takes a read-only Map, so a mapOf(...) literal can be passed directly. The request body is
     * produced by whatever converter the Retrofit instance is configured with.
     */
    @POST("/findBuddy.FindBuddyService/Pay")
    suspend fun findBuddyPay(@Body params: Map<String, Any?>):ApiResponse<Any>

    //新下单
    @POST("/order/newOrder")
    suspend fun newOrder(@Body params: HashMap<String, Any?>):ApiResponse<OrderInfoDTO>

    /**
     * 拒绝接单
     * params = { skill_id: $id }
     * */
    @POST("/order/agreeRefundByBuddy")
    suspend fun  agreeRefundByBuddy(@Body params: HashMap<String, Any?>):ApiResponse<Any>

    //查询订单金额
    @GET("/order/countAmountAndOrderBySkillId")
    suspend fun countAmountAndOrderBySkillId(@Query("skillId")skillId:String):ApiResponse<OrderCountBean>

    /**
     * The response is typed as Any, so no order model is parsed here. In this interface,
     * structured order data comes from newOrder's OrderInfoDTO.
     */
    @POST("/order/pay")
    suspend fun orderPay(@Body params: HashMap<String, Any?>):ApiResponse<Any>

    /**
     * Like findBuddyPay, this posts a plain Map and relies on the interface-level wildcard
     * suppression. Unlike findBuddyPay, the reply is parsed into a FindBuddyOrderBean.
     */
    @POST("/findBuddy.FindBuddyService/SelectedBuddy")
    suspend fun selectedBuddy(@Body params:Map<String, Any?>):ApiResponse<FindBuddyOrderBean>
}
