/*
 * Holds the per-login IM state: the application, options, current login info and status, and the
 * channel chosen for each message kind. callLogin and logout set the login info and move status to
 * LOGINING or UNLOGIN at the same time, and canReLogin reads both.
 */
package com.solvimex.im.nim.core

import android.app.Application

import com.solvimex.im.nim.IMChannelEnum
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.core.config.IMOptions
import com.solvimex.im.nim.core.config.LoginInfo

import java.io.File

class IMContext(
    val context: Application,
    loginInfo: LoginInfo?,
    val options: IMOptions
) {
    /**
     * Volatile so a status change made on one thread is seen by readers on others; it starts at
     * LOGINING when constructed with login info, otherwise UNLOGIN.
     */
    @Volatile
    var status: IMStatusCode

    @Volatile
    var loginInfo: LoginInfo? = loginInfo
        private set

    val isCallLogin: Boolean
        get() = loginInfo != null

    var broadcastChannel: IMChannelEnum
    var singleChannel: IMChannelEnum
    var teamChannel: IMChannelEnum
    var roomChannel: IMChannelEnum

    /**
     * Every channel starts as SELFNIM.
     */
    init {
        val useNim = IMChannelEnum.SELFNIM
        singleChannel = useNim
        teamChannel = useNim
        broadcastChannel = useNim
        roomChannel = useNim
        status = if (loginInfo != null) IMStatusCode.LOGINING else IMStatusCode.UNLOGIN
    }

    fun callLogin(loginInfo: LoginInfo) {
        this.loginInfo = loginInfo
        status = IMStatusCode.LOGINING
    }

    fun logout() {
        loginInfo = null
        status = IMStatusCode.UNLOGIN
    }

    fun canReLogin(): Boolean {
        // Without login info a login is always allowed; otherwise only for kicked, refused,
        // unlogged, broken or still-logging-in states, so LOGINED or SYNCING returns false.
        return if (loginInfo == null) true else status.shouldReLogin() || status.shouldTryReLogin() || status == IMStatusCode.LOGINING
    }

    val account: String
        @Throws(IllegalArgumentException::class)
        get() {
            val loginInfo = loginInfo
            return if (loginInfo != null) {
                // Empty string when there is no login info or its account is null.
                loginInfo.account ?: ""
            } else ""
        }

    val sdkRootPath: String
        get() {
            var path: String? = options.sdkRootPath
            if (path.isNullOrEmpty()) {
                // getExternalFilesDir returns null when external storage is unavailable, so the
                // app-private files directory is the fallback.
                var rootPathFile = context.getExternalFilesDir("nim")
                if (rootPathFile == null) {
                    rootPathFile = File(context.filesDir, "nim")
                }
                path = rootPathFile.absolutePath
            }
            return path
        }
}
