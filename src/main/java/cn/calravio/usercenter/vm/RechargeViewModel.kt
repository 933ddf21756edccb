/*
 * Wraps the recharge, withdrawal, bank card, verification code and diamond requests for the user
 * centre screens. Every method builds its request parameters, then hands the repository call plus
 * success and error handlers to the request builder inherited from BaseViewModel. Most methods
 * pass results straight to caller-supplied callbacks. The bank card list, card deletion and
 * withdrawal entry requests instead publish to paired LiveData fields, one for the value and one
 * for the ApiException, so screens must observe both fields of a pair.
 */
package cn.calravio.usercenter.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.common.core.data.DiamondBalanceBean
import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.core.data.FirstRechargeInfoBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.data.BankBean
import cn.calravio.usercenter.data.RechareResultInfo
import cn.calravio.usercenter.data.RechargeDTO
import cn.calravio.usercenter.data.UnderageTagEntity
import cn.calravio.usercenter.data.WithdrawStatusInfo
import cn.calravio.usercenter.repository.RechargeRepository
import com.alibaba.fastjson.JSONObject

/**
 *@用途: 充值
 */
class RechargeViewModel(val rechargeRepository: RechargeRepository) : BaseViewModel(rechargeRepository) {

    /**
     * Written only by bindCardList(); the success path never posts null here.
     */
    val bindCardList = MutableLiveData<List<BankBean>>()
    val bindCardListError = MutableLiveData<ApiException>()
    /**
     * Holds the raw result map of a card deletion; failures go to bindCardDelError instead.
     */
    val bindCardDel = MutableLiveData<Map<String, Any>>()
    val bindCardDelError = MutableLiveData<ApiException>()
    /**
     * Receives the withdrawal entry response as an untyped fastjson object, so readers must look
     * up keys themselves.
     */
    val assetWithdrawInlet = MutableLiveData<JSONObject>()
    val assetWithdrawInletError = MutableLiveData<ApiException>()

    fun getGoods(sucess: (rechargeDTO: RechargeDTO) -> Unit, error: (it: ApiException) -> Unit) {
        // The uid is read once, when the method is called, not when the request block runs.
        val uid = UserUtils.getUserInfo().uid
        request {
            onBlock { rechargeRepository.geGoods(uid) }
            onSuccess(sucess)
            onError(error)
        }
    }

    /**
     *@方法: 充值
     */
    fun payOrder(
        orderId: String?,
        payType: String,
        sucess: (rechareResultInfo: RechareResultInfo) -> Unit,
        error: (it: ApiException) -> Unit
    ) {
        // The order id may be null and is sent as is; tradeType is always APP, and ts is the clock
        // time when this method runs, not when the request is sent.
        val map = hashMapOf<String, Any?>("id" to orderId, "payType" to payType, "tradeType" to "APP", "ts" to System.currentTimeMillis())
        request {
            onBlock { rechargeRepository.payOrder(map) }
            onSuccess(sucess)
            onError(error)
        }
    }

    /**
     *@方法: 提现申请
     */
    fun applyWithdraw(amount: Int, id: String, success: (Any) -> Unit, error: (it: ApiException) -> Unit) {
        // Amount is sent as an Int, with no unit conversion here.
        val map = hashMapOf<String, Any>("amount" to amount, "id" to id)
        request {
            onBlock { rechargeRepository.applyWithdraw(map) }
            onSuccess(success)
            onError(error)
        }
    }

    /**
     *@方法: 绑定银行卡
     */
    fun bindBank(bankName: String, card: String, openBank: String, code: String, success: (Any) -> Unit, error: (it: ApiException) -> Unit) {
        // Spaces are stripped so formatted input such as "1234 5678 9012" is sent as
        // "123456789012"; other separators are kept.
        val cardNumber = card.replace(" ", "")
        val map = hashMapOf<String, Any>("bankName" to bankName, "card" to cardNumber, "openBank" to openBank, "code" to code)
        request {
            onBlock { rechargeRepository.bindBank(map) }
            onSuccess(success)
            onError(error)
        }
    }

    /**
     *@方法: 提现申请
     */
    fun applyWithdrawAction(uid: String, success: (Any) -> Unit, error: (it: ApiException) -> Unit) {
        // The uid comes from the caller here, unlike getGoods, which reads it from UserUtils.
        val map = hashMapOf<String, Any>("uid" to uid)
        request {
            onBlock { rechargeRepository.applyWithdrawAction(map) }
            onSuccess(success)
            onError(error)
        }
    }

    /**
     *@方法: 绑定银行卡解绑
     */
    fun bindCardDel(map: Map<String, Any>) {
        request {
            onBlock { rechargeRepository.bindCardDel(map) }
            // Uses setValue on MutableLiveData, which Android requires to run on the main thread.
            onSuccess { bindCardDel.value = it }
            onError { bindCardDelError.value = it }
        }
    }

    /**
     *@方法: 申请绑定银行卡验证码
     */
    fun getPhoneCode(phone: String,scene:String, sucess: (d: UserInfo) -> Unit, error: (it: ApiException) -> Unit) {
        request {
            // Calls phoneCodeRequest, which is inherited from BaseViewModel, instead of the
            // recharge repository; phone and scene are passed through unchanged.
            onBlock { phoneCodeRequest(phone, scene) }
            onSuccess(sucess)
            onError(error)
        }
    }

    /**
     *@方法: 提现入口
     */
    fun assetWithdrawInlet() {
        request {
            onBlock { rechargeRepository.assetWithdrawInlet() }
            onSuccess { assetWithdrawInlet.value = it }
            onError { assetWithdrawInletError.value = it }
        }
    }

    fun bindCardList() {
        request {
            onBlock { rechargeRepository.bindCardList() }
            // A null list in the response becomes an empty ArrayList, so observers see an empty
            // list rather than null.
            onSuccess { bindCardList.value = it.list ?: ArrayList() }
            onError { bindCardListError.value = it }
        }
    }
    /**
     * @description  提现规则
     */
    fun getWithdrawStatusInfo(success: (withdrawStatusInfo : WithdrawStatusInfo) -> Unit, error: (it: ApiException) -> Unit) {
        request {
            onBlock { rechargeRepository.getWithdrawStatusInfo() }
            onSuccess(success)
            onError(error)
        }
    }

    /**
     * The caller supplies the uid, and the resulting entity goes straight to the success callback
     * without checks.
     */
    fun checkUnderageTag(uid:String, success: (entity: UnderageTagEntity) -> Unit, error: (it: ApiException) -> Unit) {
        request {
            onBlock { rechargeRepository.checkUnderageTag(uid) }
            onSuccess(success)
            onError(error)
        }
    }

    fun getFirstRechargeInfo(success: (entity: FirstRechargeInfoBean) -> Unit, error: (it: ApiException) -> Unit) {
        request {
            onBlock { rechargeRepository.getFirstRechargeInfo() }
            onSuccess(success)
            onError(error)
        }
    }

    fun fetchFirstRechargeInfo(success: (entity: FirstRechargeEntity) -> Unit, error: (it: ApiException) -> Unit) {
        request {
            onBlock { rechargeRepository.fetchFirstRechargeInfo() }
            onSuccess(success)
            onError(error)
        }
    }

    /**
     * The success callback takes a nullable DiamondBalanceBean, so callers must handle a null
     * balance.
     */
    fun exchangeDiamonds(diamonds:Int,success: (entity: DiamondBalanceBean?) -> Unit, error: (it: ApiException) -> Unit) {
        val map = HashMap<String, Any>()
        // The request body has only one key, diamonds, holding the count given by the caller.
        map["diamonds"] = diamonds
        request {
            onBlock { rechargeRepository.exchangeDiamonds(map) }
            onSuccess(success)
            onError(error)
        }
    }

    /**
     * This is the same callback shape as exchangeDiamonds, so a screen can use one handler for
     * both the refreshed balance and the exchanged balance.
     */
    fun getDiamondBalance(success: (entity: DiamondBalanceBean?) -> Unit, error: (it: ApiException) -> Unit) {
        request {
            onBlock { rechargeRepository.getDiamondBalance() }
            onSuccess(success)
            onError(error)
        }
    }
}
