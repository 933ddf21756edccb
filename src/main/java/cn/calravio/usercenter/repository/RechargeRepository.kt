/*
 * Exposes recharge, diamond, bank-card and withdrawal endpoints as suspend functions that callers
 * must run inside a coroutine. Every method forwards its arguments unchanged to the
 * RechargeService held in request and returns that call's ApiResponse as is. Success and error
 * handling therefore stay with the caller and with whatever ApiResponse carries. The class keeps
 * no state besides request, so its methods can be called in any order.
 */
package cn.calravio.usercenter.repository

import cn.calravio.common.core.data.DiamondBalanceBean
import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.core.data.FirstRechargeInfoBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.entity.ListData
import cn.calravio.usercenter.api.RechargeService
import cn.calravio.usercenter.data.BankBean
import cn.calravio.usercenter.data.RechareResultInfo
import cn.calravio.usercenter.data.RechargeDTO
import cn.calravio.usercenter.data.UnderageTagEntity
import cn.calravio.usercenter.data.WithdrawStatusInfo

import com.alibaba.fastjson.JSONObject

import java.util.HashMap

/**
 * 充值模块数据仓库
 * 负责处理充值、提现、绑定银行等行为
 */
class RechargeRepository(val request: RechargeService) : BaseRepository() {

    /**
     * 请求提现数据信息
     */
    suspend fun getWithdrawStatusInfo(): ApiResponse<WithdrawStatusInfo> {
        return request.getWithdrawStatusInfo()
    }

    /**
     * 请求首次充值数据
     */
    suspend fun getFirstRechargeInfo(): ApiResponse<FirstRechargeInfoBean> {
        return request.getFirstRechargeInfo()
    }

    /**
     * 获取短信验证码
     * @param phone 手机号
     * @param scene 场景
     */
    suspend fun getPhoneCode(phone: String, scene: String): ApiResponse<UserInfo> {
        // The repository name differs from the service name: the call goes to
        // sendVerificationCode, and the response is typed as UserInfo rather than an empty body.
        return request.sendVerificationCode(phone, scene)
    }

    /**
     * 绑定银行卡
     * @param map
     */
    suspend fun bindBank(map: HashMap<String, Any>): ApiResponse<Any> {
        return request.bindBank(map)
    }

    /**
     * 获取首充数据
     */
    suspend fun fetchFirstRechargeInfo(): ApiResponse<FirstRechargeEntity> {
        // Looks like getFirstRechargeInfo above, but it goes through fetchFirstReChargeInfo and
        // yields a FirstRechargeEntity, so the two results are different types and cannot be
        // swapped.
        return request.fetchFirstReChargeInfo()
    }

    /**
     * 兑换钻石
     */
    suspend fun exchangeDiamonds(map: HashMap<String, Any>): ApiResponse<DiamondBalanceBean> {
        return request.exchangeDiamonds(map)
    }

    /**
     * 充值下单
     */
    suspend fun payOrder(map: HashMap<String, Any?>): ApiResponse<RechareResultInfo> {
        // Unlike the other map-taking calls here, the order map allows null values, and such
        // entries reach payOrder as they are.
        return request.payOrder(map)
    }

    /**
     * 获取钻石余额
     */
    suspend fun getDiamondBalance(): ApiResponse<DiamondBalanceBean> {
        return request.getDiamondBalance()
    }

    /**
     * 获取全部充值商品信息
     */
    suspend fun geGoods(uid: String): ApiResponse<RechargeDTO> {
        return request.geGoods(uid)
    }

    /**
     * The payload comes back as a raw fastjson JSONObject, not a typed bean, so callers read its
     * fields by key.
     */
    suspend fun assetWithdrawInlet(): ApiResponse<JSONObject> {
        return request.assetWithdrawInlet()
    }

    /**
     * 查询提现绑定卡列表
     */
    suspend fun bindCardList(): ApiResponse<ListData<BankBean>> {
        return request.bindCardList()
    }

    /**
     * 解绑银行卡
     */
    suspend fun bindCardDel(map: Map<String, Any>): ApiResponse<Map<String, Any>> {
        // Takes a read-only Map instead of the HashMap used elsewhere, so any Map implementation
        // can be passed in.
        return request.bindCardDel(map)
    }
    /**
     * applyWithdraw and applyWithdrawAction take the same HashMap<String, Any> shape but call
     * separate service methods, so the choice between them decides which endpoint is hit.
     */
    suspend fun applyWithdraw(map: HashMap<String, Any>): ApiResponse<Any> {
        return request.applyWithdraw(map)
    }
    suspend fun applyWithdrawAction(map: HashMap<String, Any>): ApiResponse<Any> {
        return request.applyWithdrawAction(map)
    }

    suspend fun checkUnderageTag(uid: String): ApiResponse<UnderageTagEntity> {
        return request.checkUnderageTag(uid)
    }
}
