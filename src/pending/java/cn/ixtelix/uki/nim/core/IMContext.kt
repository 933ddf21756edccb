/*
 * Holds the global IM session state: the application, options, login info, SDK status and the
 * receive channel for each conversation kind. The constructor, callLogin and logout keep status in
 * step with loginInfo (info present means LOGINING, none means UNLOGIN), and later changes come
 * through setStatus.
 */
package cn.ixtelix.uki.nim.core

import android.app.Application
import cn.ixtelix.uki.nim.IMChannelEnum
import cn.ixtelix.uki.nim.IMStatusCode
import cn.ixtelix.uki.nim.core.config.IMOptions
import cn.ixtelix.uki.nim.core.config.LoginInfo
import java.io.File

/**
 * <pre>
 * desc   : IMContext IM 全局信息
 * </pre>
 */
class IMContext {
    /**
     * Volatile so that writes from callLogin or logout are seen by readers on other threads.
     */
    @Volatile
    private var loginInfo: LoginInfo? = null
    private val context: Application
    private val options: IMOptions
    private var status: IMStatusCode = IMStatusCode.UNLOGIN

    // 收信渠道
    var broadcastChannel = IMChannelEnum.SELFNIM
    var singleChannel = IMChannelEnum.SELFNIM
    var teamChannel = IMChannelEnum.SELFNIM
    var roomChannel = IMChannelEnum.SELFNIM

    constructor(context: Application, loginInfo: LoginInfo?, options: IMOptions) {
        this.context = context
        this.loginInfo = loginInfo
        this.options = options
        if (loginInfo != null) {
            setStatus(IMStatusCode.LOGINING)
        } else {
            setStatus(IMStatusCode.UNLOGIN)
        }
    }

    fun setStatus(status: IMStatusCode) {
        this.status = status
    }

    fun getStatus(): IMStatusCode {
        return status
    }

    fun callLogin(loginInfo: LoginInfo) {
        this.loginInfo = loginInfo
        setStatus(IMStatusCode.LOGINING)
    }

    fun getLoginInfo(): LoginInfo? {
        return loginInfo
    }

    /**
     * True when no login info is set or the status allows a new login; for example, LOGINED with
     * info set gives false, and NET_BROKEN gives true.
     */
    fun canReLogin(): Boolean {
        return loginInfo == null
                || getStatus().shouldReLogin()
                || getStatus().shouldTryReLogin()
    }

    fun getAccount(): String {
        return loginInfo?.account ?: ""
    }

    fun getOptions(): IMOptions {
        return options
    }

    fun getSdkRootPath(): String {
        val sdkRootPath = options.sdkRootPath

        // A non-empty configured root wins; otherwise the app's external "nim" directory is used,
        // or the internal one when getExternalFilesDir returns null.
        return if (sdkRootPath != null && sdkRootPath.isNotEmpty()) {
            sdkRootPath
        } else {
            val es = context.getExternalFilesDir("nim")
            es?.absolutePath ?: File(context.filesDir, "nim").absolutePath
        }
    }

    fun getContext(): Application {
        return context
    }

    fun isCallLogin(): Boolean =
        loginInfo != null

    fun logout() {
        loginInfo = null
        setStatus(IMStatusCode.UNLOGIN)
    }
}
