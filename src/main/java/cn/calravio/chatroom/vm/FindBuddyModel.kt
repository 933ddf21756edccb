/*
 * A view model that hands find-buddy order actions to the repository and reports back through
 * callbacks. Each public method wraps one repository call in BaseViewModel's request block, giving
 * it the caller's map or skill type. A decoded result goes to the success callback and an
 * ApiException to the optional error callback. Nothing is returned or kept here, so callers must
 * act inside their callbacks.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.repository.FindBuddyResitory
import cn.calravio.common.bean.DemandOptionBean
import cn.calravio.common.bean.FindBuddyOrderBean
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException

/**
 * rep is passed to BaseViewModel and also kept here as a public property that each method calls.
 */
class FindBuddyModel(val rep: FindBuddyResitory) : BaseViewModel(rep) {
    fun publishFindBuddyRightNow(
        map: Map<String, Any>,
        success: (order: FindBuddyOrderBean) -> Unit,
        error: ((err: ApiException) -> Unit)? = null
    ) {
        request<FindBuddyOrderBean> {
            onBlock = { rep.publishFindBuddyRightNow(map) }
            onSuccess = {
                success(it)
            }
            // Since error defaults to null, the safe call does nothing when the caller gives no
            // error callback.
            onError = { error?.invoke(it) }
        }
    }

    fun getRequirementOptions(
        skillType: Int,
        success: (options: DemandOptionBean) -> Unit,
        error: ((err: ApiException) -> Unit)? = null
    ) {
        request<DemandOptionBean> {
            onBlock = { rep.getRequirementOptions(skillType) }
            onSuccess = {
                success(it)
            }
            onError = { error?.invoke(it) }
        }
    }

    fun cancelFindBuddyRightNow(
        map: Map<String, Any>,
        success: (ok: Any?) -> Unit,
        error: ((err: ApiException) -> Unit)? = null
    ) {
        // The Any? type lets a null payload reach success.
        request<Any?> {
            onBlock = { rep.cancelFindBuddyRightNow(map) }
            onSuccess = {
                success(it)
            }
            onError = { error?.invoke(it) }
        }
    }

    fun getInPublishOrder(
        map: Map<String, Any>,
        success: (order: FindBuddyOrderBean) -> Unit,
        error: ((err: ApiException) -> Unit)? = null
    ) {
        request<FindBuddyOrderBean> {
            onBlock = { rep.getInPublishOrder(map) }
            onSuccess = {
                success(it)
            }
            onError = { error?.invoke(it) }
        }
    }

    fun qiangDan(
        map: Map<String, Any>,
        success: (ok: Any?) -> Unit,
        error: ((err: ApiException) -> Unit)? = null
    ) {
        // The type here is non-null Any, and success accepts Any?, so the result passes through
        // unchanged.
        request<Any> {
            onBlock = { rep.qiangDan(map) }
            onSuccess = {
                success(it)
            }
            onError = { error?.invoke(it) }
        }
    }

    fun getOrderBuyId(
        map: Map<String, Any>,
        success: (order: FindBuddyOrderBean) -> Unit,
        error: ((err: ApiException) -> Unit)? = null
    ) {
        // The lookup keys come entirely from the caller's map. This method adds nothing to it.
        request<FindBuddyOrderBean> {
            onBlock = { rep.getOrderBuyId(map) }
            onSuccess = {
                success(it)
            }
            onError = { error?.invoke(it) }
        }
    }
}
