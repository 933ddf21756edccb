/*
 * Fallback for a failed online status lookup: the ApiException is ignored and success still gets
 * the response.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.exception.ApiException
import com.bralazo.chat.data.FriendsGroupResponse

class GetMyQinYouListOnSuccessOffline(
    private val success: (result: FriendsGroupResponse) -> Unit,
    private val response: FriendsGroupResponse,
) : Function1<ApiException, Unit> {

    override fun invoke(apiException: ApiException) {
        success.invoke(
            response
        )
    }

}
