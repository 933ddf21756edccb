/*
 * Handles a failed rank request by clearing the model's top rank user list, then passing the
 * exception on to the optional error callback.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

import com.galnoto.guoguo.entity.UsersBean

class RankCharmWealthError(private var model: RecommendViewModel, private val error: ((ApiException) -> Unit)?) :
    OnRequestError {

    override fun invoke(apiException: ApiException) {
        // Observers receive a fresh empty list instead of keeping the previous ranking.
        val usersList = mutableListOf<UsersBean>()
        model.topListRankUsersBean?.apply {
            value =usersList
        }
        error?.invoke(apiException)
    }
}
