/*
 * Handles a failed user-info update. It reports a failed REGISTER event to the GDT helper, sends
 * state 3 to the optional callback, shows the exception's message as a toast, and logs the code
 * and message under the register-result code.
 */
package cn.calravio.login.vm

import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.GdtSdkHelper
import cn.calravio.common.log.LogCodes
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

/**
 * 自动更新用户信息失败回调（error: (ApiException) -> Unit）
 *
 * 当自动更新用户信息发生错误时，执行以下操作：
 * - 上报 GDT 注册事件（标记失败）
 * - 调用可选回调函数（用于状态管理）
 * - 显示 Toast 提示（展示错误信息）
 * - 添加日志记录（记录错误代码和描述）
 */
class AutoUpdateUserInfoOnError(
    private val callBack: ((state: Int) -> Unit)?
) : (ApiException) -> Unit {
    /**
     * The logged value joins code and message with a colon, so code 500 with message "busy"
     * becomes "500:busy".
     */
    override fun invoke(exception: ApiException) {
        // 上报GDT注册事件
        GdtSdkHelper.uplogGDTLog("REGISTER", false)
        // 调用回调方法
        callBack?.invoke(3)
        // 显示错误信息
        ToastUtils.show(exception.errorMessage)
        // 将错误代码和错误消息作为键值对添加到HashMap中
        val hashMap = hashMapOf("fail" to "${exception.code}:${exception.errorMessage}")
        // 添加日志
        AliLogService2.addCustomDataLog(LogCodes.REGISTERRESULT, hashMap)
    }
}
