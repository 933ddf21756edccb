package cn.calravio.usercenter.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

/**
 * Standalone reusable handler for follow-user errors in UserPageActivity.
 */
internal object FollowErrorToast : (ApiException) -> Unit {
    /**
     * Shows the exception's error message as a toast and rethrows nothing.
     */
    override fun invoke(e: ApiException) {
        ToastUtils.show(e.errorMessage)
    }
}
