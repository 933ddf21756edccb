/*
 * Puts together the QiangDan list request: given a RequestHandler, it gives it a
 * repository-calling block and two forwarding callbacks built from this class's constructor
 * values.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.bean.FindBuddyOrderToMeBean
import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException

// Sets up the load, success and error steps of the qiang dan list request.
internal class QiangDanListRequest(
    private val pageTag: String,
    private val model: UserPageViewModel,
    private val success: (FindBuddyOrderToMeBean) -> Unit,
    private val error: (ApiException) -> Unit
) : (RequestHandler<FindBuddyOrderToMeBean>) -> Unit {

    /**
     * New block and callback objects are made on each call; this method only assigns them and does
     * not start the request.
     */
    override fun invoke(request: RequestHandler<FindBuddyOrderToMeBean>) {
        request.onBlock = QiangDanListBlock(pageTag, model)
        request.onSuccess = QiangDanListSuccessCallback(success)
        request.onError = QiangDanListErrorCallback(error)
    }
}
