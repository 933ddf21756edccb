/*
 * Configures a RequestHandler for the list fetch by assigning its three stages.
 * GetMyQinYouListOnBlock performs the call, GetMyQinYouListOnSuccess post-processes the result,
 * and GetMyQinYouListOnError forwards failures.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException
import com.bralazo.chat.data.FriendsGroupResponse

class GetMyQinYouListRequest(
    private val uid: String,
    private val scene: String,
    private val viewModel: RelationShipViewModel,
    private val pageTag: String?,
    private val success: (result: FriendsGroupResponse?) -> Unit,
    private val error: (error: ApiException) -> Unit,
) : Function1<RequestHandler<FriendsGroupResponse>, Unit> {

    override fun invoke(request: RequestHandler<FriendsGroupResponse>) {
        // uid and scene go to both the block and the success handler, so the endpoint and the
        // status lookup follow the same values.
        request.onBlock = GetMyQinYouListOnBlock(uid, scene, viewModel, pageTag)
        request.onSuccess =
            GetMyQinYouListOnSuccess(
                scene,
                success,
                viewModel,
                uid
            )
        request.onError = GetMyQinYouListOnError(error)
    }

}
