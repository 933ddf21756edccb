/*
 * Takes isAuth from the real-name result and starts the activity's guild-membership query, handing
 * isAuth to ToBuyPageJoinedGuildCallback.
 */
package com.galnoto.guoguo.activity

import cn.calravio.usercenter.data.RealNameAuthBean

internal class ToBuyPageRealNameCallback(
    private val activity: MainActivity,
) : Function1<RealNameAuthBean, Unit> {
    override operator fun invoke(realNameAuth: RealNameAuthBean) {
        val isAuth = realNameAuth.isAuth
        // The loading dialog stays up here, and one of the two guild callbacks dismisses it.
        activity.guildViewModel.isJoinedGuild(
            ToBuyPageJoinedGuildCallback(activity, isAuth),
            ToBuyPageJoinedGuildError(activity),
        )
    }
}
