/*
 * Runs after a user-info update succeeds. It logs the current uid under the register-result code,
 * stores the name, head URL and sex held by this instance, and opens the main activity. Only after
 * that does it send state 2 to the optional callback; the result argument is never read.
 */
package cn.calravio.login.vm

import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 自动更新用户信息成功回调（success: (Any) -> Unit）
 *
 * 在用户成功自动注册并更新用户信息后，执行以下操作：
 * - 添加注册结果日志
 * - 更新用户信息
 * - 跳转至主页面并处理路由参数
 * - 调用可选回调函数（用于状态管理）
 */
class AutoUpdateUserInfoOnSuccess(
    private val name: String,
    private val headUrl: String,
    private val sex: Int,
    private val callBack: ((state: Int) -> Unit)?
) : (Any) -> Unit {
    /**
     * The uid is read before UserUtils.updateUserInfo runs, and a null userInfo puts a null uid in
     * the log map.
     */
    override fun invoke(result: Any) {
        // 创建一个用于存储数据的HashMap对象，将uid的值为UserUtils.userInfo?.uid添加到HashMap中
        val hashMap = hashMapOf("uid" to UserUtils.userInfo?.uid)
        // 添加日志到AliLogService对象中
        AliLogService2.addCustomDataLog(LogCodes.REGISTERRESULT, hashMap)
        // 更新用户信息
        UserUtils.updateUserInfo(name, headUrl, sex)

        // The boolean extra comes from AppInfoUtils.firstGoOrderRoom() and is passed under the key
        // exactly as spelled.
        ARouter.getInstance().build("/app/main_activity")
            .withBoolean(
                "params_randm_order_rrom",
                AppInfoUtils.firstGoOrderRoom()
            )
            .navigation()
        callBack?.invoke(2)
    }
}
