/*
 * Last step of the check chain. It dismisses the loading dialog, then routes a user who is
 * real-name authenticated and has joined a guild to the master center, and everyone else to
 * identity authentication.
 */
package com.galnoto.guoguo.activity

import cn.calravio.usercenter.data.JoinedGuildInfoBean
import com.alibaba.android.arouter.launcher.ARouter

internal class ToBuyPageJoinedGuildCallback(
    private val activity: MainActivity,
    private val isAuth: Boolean,
) : Function1<JoinedGuildInfoBean, Unit> {
    override operator fun invoke(isJoinedGuild: JoinedGuildInfoBean) {
        activity.dismissLoadingDialog()
        // isJoined is compared with true, so a null isJoined counts as not joined.
        if (isAuth && isJoinedGuild.isJoined == true) {
            ARouter.getInstance().build("/module_usercenter/skill/master_center_activity").navigation()
        } else {
            ARouter.getInstance().build("/usercenter/identity_authentication_activity").navigation()
        }
    }
}
