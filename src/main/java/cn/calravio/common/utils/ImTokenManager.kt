/*
 * Keeps the IM client logged in as the currently active user, using a per-user token cached in
 * MMKV with the in-memory user info as a fallback. updateTokenFromLogin stores a new token,
 * mirrors it into the active user's info, and then calls ensureLoggedIn; reLoginIM looks up the
 * uid and token and then calls the same method. ensureLoggedIn compares the IM client's account,
 * status and passport with the target, and then either wakes the existing connection, logs out and
 * logs in again through the passport service, or logs in directly through the auth service. Both
 * synchronized methods lock this object, and the lock is reentrant, so the nested call does not
 * block.
 */
package cn.calravio.common.utils

import android.text.TextUtils
import cn.calravio.common.core.data.IMBean
import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.framework.passport.PassportBizService
import com.solvimex.im.framework.passport.PassportInfo
import com.solvimex.im.framework.passport.PassportInfoService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.core.config.LoginInfo

object ImTokenManager {

    private const val TAG = "ImTokenManager"

    /**
     * One key per uid keeps each account's token apart; for example, uid "42" maps to
     * "params_sp_im_token_42".
     */
    private fun imTokenKey(uid: String) = "params_sp_im_token_${uid}"

    /**
     * Default arguments are evaluated per call, so the token default reads the cache for the uid
     * actually passed in. Returns false when the input is rejected, the uid is not the active
     * user, the client is not initialized, or an exception is thrown; otherwise returns true.
     */
    @Synchronized
    fun ensureLoggedIn(
        uid: String = cn.calravio.common.utils.UserUtils.userInfo.uid,
        token: String = getLatestToken(uid)
    ): Boolean {
        if (uid.isBlank() || token.isBlank()) {
            LogUtils.e(TAG, "ensureLoggedIn rejected: uidEmpty=${uid.isBlank()}, tokenEmpty=${token.isBlank()}")
            return false
        }
        val activeUid = cn.calravio.common.utils.UserUtils.userInfo.uid
        // Only the active user may log in, so a call for a previous user is ignored.
        if (activeUid != uid) {
            LogUtils.d(TAG, "ensureLoggedIn ignored inactive uid=$uid, activeUid=$activeUid")
            return false
        }
        if (!IMClientManager.instance.isIMClientInit()) {
            LogUtils.e(TAG, "ensureLoggedIn failed: IMClient initialization unavailable")
            return false
        }

        return try {
            val imStatus = IMClientManager.instance.IMStatusCode
            val imAccount = IMClientManager.instance.IMAccount.orEmpty()
            val passportService = PassportManager.getService(PassportInfoService::class)
            val currentPassport = passportService.getPassport()
            val targetPassport = PassportInfo(token, uid, uid)
            val accountMatches = imAccount == uid
            // Counts as connecting only when the client already holds this uid and is in a
            // connecting, logging-in, syncing or logged-in state.
            val imConnecting = accountMatches && imStatus in setOf(
                IMStatusCode.CONNECTING,
                IMStatusCode.LOGINING,
                IMStatusCode.SYNCING,
                IMStatusCode.LOGINED,
                IMStatusCode.LOGIN_SUCCESS
            )
            val tokenMatches = currentPassport == targetPassport

            // Same account and same passport, so no new login is requested; the existing
            // connection is only nudged.
            if (imConnecting && tokenMatches) {
                IMClientManager.instance.ensureConnection("ensure_logged_in")
                LogUtils.d(TAG, "ensureLoggedIn wake existing login, uid=$uid, status=$imStatus")
                return true
            }

            // For example, if the client holds account "7" and the target is "8", accountChanged
            // is true; tokenChanged covers the same uid with a different token. Either case logs
            // the old session out before logging in again.
            val accountChanged = imAccount.isNotEmpty() && imAccount != uid
            val tokenChanged = accountMatches &&
                currentPassport != null &&
                currentPassport.uid == uid &&
                currentPassport.token != token
            if (accountChanged || tokenChanged) {
                LogUtils.d(
                    TAG,
                    "ensureLoggedIn reset old session, accountChanged=$accountChanged, tokenChanged=$tokenChanged"
                )
                PassportManager.getService(PassportBizService::class).logout()
            }

            // Reads the passport again instead of reusing currentPassport, so any logout above is
            // reflected here.
            if (PassportManager.getService(PassportInfoService::class).getPassport() != targetPassport) {
                PassportManager.getService(PassportBizService::class).login(targetPassport)
                LogUtils.d(TAG, "ensureLoggedIn requested by Passport, uid=$uid")
            } else if (imStatus == IMStatusCode.UNLOGIN || imStatus == IMStatusCode.NET_BROKEN || imStatus == IMStatusCode.INVALID) {
                IMClientManager.instance.authService.login(LoginInfo(uid, token))
                LogUtils.d(TAG, "ensureLoggedIn requested by AuthService, uid=$uid, status=$imStatus")
            } else {
                LogUtils.d(TAG, "ensureLoggedIn waiting existing state, uid=$uid, status=$imStatus")
            }
            // True here means a login was requested or an existing state was accepted, not that
            // the login has finished.
            true
        } catch (e: Exception) {
            LogUtils.e(TAG, "ensureLoggedIn failed: ${e.message}")
            false
        }
    }

    /**
     * Checks the MMKV cache first; if that is empty, falls back to the in-memory token, but only
     * for the active uid. Any other uid gets "".
     */
    fun getLatestToken(uid: String = cn.calravio.common.utils.UserUtils.userInfo.uid): String {
        if (uid.isEmpty()) return ""
        // takeIf lets an empty stored value fall through to the in-memory fallback.
        MmkvHelper.getString(imTokenKey(uid), "").orEmpty().takeIf { it.isNotEmpty() }?.let { return it }
        val userInfo = cn.calravio.common.utils.UserUtils.userInfo
        return if (userInfo.uid == uid) userInfo.im?.token.orEmpty() else ""
    }

    /**
     * 判断是否需要重新登录
     * @return true表示需要重新登录，false表示不需要
     */
    fun needReLogin(): Boolean {
        if (!IMClientManager.instance.isIMClientInit()) return true  // 未初始化，需要登录
        val status = IMClientManager.instance.IMStatusCode
        val account = IMClientManager.instance.IMAccount.orEmpty()
        // Only LOGIN_SUCCESS counts as logged in; LOGINED, SYNCING and the other statuses still
        // report that a login is needed.
        if (status == IMStatusCode.LOGIN_SUCCESS && account == cn.calravio.common.utils.UserUtils.userInfo.uid) {
            return false   // 已登录且账号一致，不需要重连
        }
        return true
    }

    /**
     * 执行IM登录
     * @return true表示登录流程已启动，false表示无法登录
     */
    fun reLoginIM(uid: String? = null): Boolean {
        // A null uid means the active user; an explicit uid must still match the active user.
        val targetUid = uid ?: cn.calravio.common.utils.UserUtils.userInfo.uid
        if (TextUtils.isEmpty(targetUid)) {
            LogUtils.e(TAG, "reLoginIM failed: uid is empty")
            return false
        }
        if (cn.calravio.common.utils.UserUtils.userInfo.uid != targetUid) {
            LogUtils.e(TAG, "reLoginIM rejected: inactive uid=$targetUid")
            return false
        }
        val imToken = getLatestToken(targetUid)
        if (TextUtils.isEmpty(imToken)) {
            LogUtils.e(TAG, "reLoginIM failed: imToken is empty")
            return false
        }

        return ensureLoggedIn(targetUid, imToken)
    }

    /**
     * token更新时调用
     */
    @Synchronized
    fun updateTokenFromLogin(newToken: String, uid: String) {
        if (uid.isBlank() || newToken.isBlank()) {
            LogUtils.e(
                TAG,
                "updateTokenFromLogin rejected: uidEmpty=${uid.isBlank()}, tokenEmpty=${newToken.isBlank()}"
            )
            return
        }
        // The token is persisted even for an inactive uid, but ensureLoggedIn below will reject
        // the login for that uid.
        MmkvHelper.put(imTokenKey(uid), newToken, true)
        val userInfo = cn.calravio.common.utils.UserUtils.userInfo
        if (userInfo.uid == uid) {
            // Creates the IM bean when it is missing, so the token still reaches the in-memory
            // fallback.
            userInfo.im?.apply {
                token = newToken
            } ?: run { userInfo.im = IMBean(newToken) }
        }
        val accepted = ensureLoggedIn(uid, newToken)
        LogUtils.d(
            TAG,
            "IM token stored, uid=$uid, tokenLength=${newToken.length}, loginAccepted=$accepted"
        )
    }
}
