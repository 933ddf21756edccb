/*
 * Takes a nullable ApiException and passes its errorMessage, converted with toString, to
 * ToastUtils.showCenter.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

/** 错误回调：弹出在屏幕中央的报错提示。 */
internal object ObservesErrorCenterToast : (ApiException?) -> Unit {
    override fun invoke(p1: ApiException?) {
        ToastUtils.showCenter(p1?.errorMessage.toString())
    }
}
