package cn.calravio.usercenter.activity

import cn.calravio.common.net.exception.ApiException

/**
 * Failures are ignored, so no first-recharge dialog appears.
 */
internal object BuyGameOrderDetailsActivityShowFirstRecharge2 : (ApiException) -> Unit {
    override fun invoke(ignored: ApiException) {
    }
}
