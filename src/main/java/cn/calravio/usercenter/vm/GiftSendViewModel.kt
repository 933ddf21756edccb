/*
 * Wraps each gift call of GiftSendRepository in BaseViewModel's request block. The onBlock lambda
 * runs the repository call, and the result or ApiException is handed to the caller's lambdas.
 * giftAction and giveGift first pack their arguments into a string-keyed map that the repository
 * receives. The class also exposes a search text flow, starting empty, and two single-event values
 * for diamond totals and gift counts.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.SingleLiveData
import cn.calravio.usercenter.data.GiftGetOrTransferListEntity
import cn.calravio.usercenter.data.GiftSendListEntity
import cn.calravio.usercenter.data.GiftSendReqEntity
import cn.calravio.usercenter.data.GiftSendRespEntity
import cn.calravio.usercenter.repository.GiftSendRepository
import kotlinx.coroutines.flow.MutableStateFlow

class GiftSendViewModel(private val repos: GiftSendRepository) : BaseViewModel(repos) {
    val searchState = MutableStateFlow("")
    val giftTotalDiamonds = SingleLiveData<Int>()
    val giftCount = SingleLiveData<Int>()

    fun getGiftList(
        success: (entity: GiftSendListEntity) -> Unit,
        error: ((exception: ApiException) -> Unit)? = null
    ) {
        request<GiftSendListEntity> {
            onBlock = { repos.getGiftList() }
            onSuccess = { success.invoke(it) }
            // The error handler is optional; when none is given, the ApiException stops here and
            // the caller gets no failure signal.
            onError = { error?.invoke(it) }
        }
    }

    fun giftAction(
        opType: String,
        recordId: String,
        success: (entity: GiftSendRespEntity) -> Unit,
        error: ((exception: ApiException) -> Unit)? = null
    ) {
        // The keys opType and recordId are the names the repository map receives, so renaming them
        // changes what gets passed on.
        val params = HashMap<String, Any>().apply {
            put("opType", opType)
            put("recordId", recordId)
        }
        request<GiftSendRespEntity> {
            onBlock = { repos.giftAction(params) }
            onSuccess = { success.invoke(it) }
            onError = { error?.invoke(it) }
        }
    }

    /**
     * With the defaults (empty account, scene "get", pageToken "1"), only day must be given; all
     * four values are forwarded in this order.
     */
    fun giftGetOrTransferList(
        day:String, account:String = "",scene:String="get", pageToken:String="1",
        success: (entity: GiftGetOrTransferListEntity) -> Unit,
        completed : (() -> Unit)? = null,
        error: ((exception: ApiException) -> Unit)? = null
    ) {
        request<GiftGetOrTransferListEntity> {
            onBlock = { repos.giftGetOrTransferList(day,account,scene,pageToken) }
            onSuccess = {success.invoke(it)}
            // The completed callback is optional, and giftGetOrTransferList is the only method
            // here that wires onComplete.
            onComplete = { completed?.invoke() }
            onError = { error?.invoke(it)}
        }
    }

    fun giveGift(
        uid: String, giftArray: Array<GiftSendReqEntity>,
        success: (entity: GiftSendRespEntity) -> Unit,
        error: ((exception: ApiException) -> Unit)? = null
    ) {
        val params = HashMap<String, Any>().apply {
            put("to", uid)
            // The detail value is the array itself, so the repository gets the GiftSendReqEntity
            // elements in the order the caller gave them.
            put("detail", giftArray)
        }
        request<GiftSendRespEntity> {
            onBlock = { repos.giveGift(params) }
            onSuccess = { success.invoke(it) }
            onError = { error?.invoke(it) }
        }
    }

}
