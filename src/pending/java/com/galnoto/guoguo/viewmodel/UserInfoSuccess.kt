package com.galnoto.guoguo.viewmodel

import android.text.TextUtils
import cn.calravio.common.core.data.IMBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.ImTokenManager
import cn.calravio.common.utils.UserUtils
import com.blankj.utilcode.util.LogUtils

class UserInfoSuccess internal constructor(
    private val requestedUid: String,
    private val success: (UserInfo) -> Unit
) {
    operator fun invoke(info: UserInfo) {
        // Drop responses that no longer belong to the logged-in user
        if (requestedUid.isEmpty() ||
            UserUtils.getUserInfo().uid != requestedUid ||
            info.uid != requestedUid
        ) {
            LogUtils.w(
                "MineViewModel ignore stale user response requested=" +
                    requestedUid + " response=" + info.uid +
                    " current=" + UserUtils.getUserInfo().uid
            )
            return
        }

        // The master flag comes from local state, replacing whatever the response carried.
        info.isMaster = UserUtils.isMaster(requestedUid)
        val latestMyToken = ImTokenManager.getLatestToken(requestedUid)
        // Keep the newest stored IM token when the response has none, so saving doesn't blank it.
        if (TextUtils.isEmpty(info.im?.token) && latestMyToken.isNotEmpty()) {
            if (info.im == null) info.im = IMBean()
            info.im?.token = latestMyToken
        }
        // Saved before the callback so it sees the stored user.
        UserUtils.updateUserInfo(info, info.token)
        success(info)
    }
}
