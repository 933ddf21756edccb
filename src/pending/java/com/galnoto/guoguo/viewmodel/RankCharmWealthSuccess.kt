package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.RankIndex
import com.galnoto.guoguo.entity.UsersBean

class RankCharmWealthSuccess(private var model: RecommendViewModel, private val success: ((index: RankIndex) -> Unit)?) :
    OnRequestSuccess<RankIndex>{

    override fun invoke(index: RankIndex) {
        // The caller's callback runs before the top list is published.
        success?.invoke(index)

        // Only the top three wealth entries are shown
        val usersList = mutableListOf<UsersBean>()
        // Null wealth still publishes an empty list.
        index.wealth?.let {
            it.forEachIndexed { index, wealthBean ->
                if (index < 3 && wealthBean != null){
                    // A missing avatar becomes an empty string.
                    usersList.add(UsersBean(wealthBean.uid, wealthBean.avatar ?: "",wealthBean.name))
                }

            }
        }

        model.topListRankUsersBean.value = usersList

    }
}
