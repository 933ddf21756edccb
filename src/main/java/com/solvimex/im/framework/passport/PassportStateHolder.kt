/*
 * Keeps the current login state and passport, persists passport changes through the persist
 * interface's defaults, and notifies listeners on each state change. setState drives transitions:
 * it ignores repeats, routes any logout through LOGIN_OK_BIZ_NO_CONN, and clears stored info on
 * logout. holdCache only stores and persists.
 */
package com.solvimex.im.framework.passport

import com.solvimex.im.framework.passport.impl.IPassportInfoPersist
import com.solvimex.im.framework.passport.impl.IPassportObserver
import com.solvimex.im.framework.passport.log.PsLog
import com.tencent.mmkv.MMKV
import java.util.concurrent.CopyOnWriteArrayList

class PassportStateHolder : IPassportObserver, IPassportInfoPersist {
    @Volatile
    private var passportState = PassportState.LOGOUT
    @Volatile
    var passportInfo: PassportInfo? = null
        private set

    /**
     * Replaces and persists the passport without changing state or notifying listeners.
     */
    fun holdCache(info: PassportInfo) {
        this.passportInfo = info
        savePassportInfo(this.passportInfo)
        PsLog.i("PASSPORT", "hold cache ${this.passportInfo}")
    }

    /**
     * Copy-on-write list, so listeners can register or unregister while a notification loop
     * iterates.
     */
    private var passportEventListeners = CopyOnWriteArrayList<PassportEventListener>()

    /**
     * @param passportInfo 如果有一些参数要透到通知里，设置下
     */
    fun setState(
        state: PassportState,
        passportInfo: PassportInfo? = null
    ) {
        // 状态没有变化
        if (this.passportState == state) return
        // 初始值
        var prevState = this.passportState
        // 登出前先经过LOGIN_OK_BIZ_NO_CONN并通知
        if (state == PassportState.LOGOUT && prevState != PassportState.LOGIN_OK_BIZ_NO_CONN) {
            // For example, going from LOGIN_OK_BIZ_OK_CONN to LOGOUT sends two events: first
            // LOGIN_OK_BIZ_NO_CONN with prev LOGIN_OK_BIZ_OK_CONN, then LOGOUT with prev
            // LOGIN_OK_BIZ_NO_CONN. Starting from LOGIN_OK_BIZ_NO_CONN, only the second event is
            // sent.
            this.passportState = PassportState.LOGIN_OK_BIZ_NO_CONN
            this.notifyPassportStateChange(
                this.passportState,
                prevState,
                this.passportInfo
            )
            prevState = this.passportState
        }
        this.passportState = state
        // A null argument keeps the held passport; only a non-null one replaces and persists it.
        if (passportInfo != null) {
            this.passportInfo = passportInfo
            savePassportInfo(this.passportInfo)
        }
        // 如果是登出，清理缓存，最后登出不知道只能回传null
        // 业务那边如果要用户ID，事先保存
        if (this.passportState == PassportState.LOGOUT) {
            // Runs after the assignment above, so passport info passed along with LOGOUT is saved
            // and then cleared, and listeners receive null.
            clearPassportInfo()
            this.passportInfo = null
        }
        PsLog.i(
            "PASSPORT",
            "current now state ${this.passportState} prevState $prevState passport info ${this.passportInfo}"
        )
        this.notifyPassportStateChange(
            this.passportState,
            prevState,
            this.passportInfo
        )
    }

    fun getState(): PassportState {
        return passportState
    }

    fun unRegisterPassportEventListener(listener: PassportEventListener) {
        passportEventListeners.remove(listener)
    }

    companion object {
        private const val PASS_PORT_MANAGER = "PassPortManager"
    }

    /**
     * Each access opens the store by id in multi-process mode, so separate processes share the
     * same persisted data.
     */
    override val passPortManagerMMKV: MMKV
        get() = MMKV.mmkvWithID(PASS_PORT_MANAGER, MMKV.MULTI_PROCESS_MODE)

    override fun notifyPassportStateChange(
        nowState: PassportState,
        prevState: PassportState,
        passportInfo: PassportInfo?
    ) {
        // Runs the interface's default handling before the local listeners.
        super.notifyPassportStateChange(nowState, prevState, passportInfo)
        passportEventListeners.forEach {
            it.onEvent(PassportEvent(nowState, prevState, passportInfo))
        }
    }

    override fun loadPassportInfo(): PassportInfo? {
        return super.loadPassportInfo()
    }

    override fun savePassportInfo(passportInfo: PassportInfo?) {
        super.savePassportInfo(passportInfo)
    }

    override fun clearPassportInfo() {
        super.clearPassportInfo()
    }

    fun registerPassportEventListener(listener: PassportEventListener) {
        passportEventListeners.add(listener)
    }

    enum class PassportState {
        LOGOUT,
        LOGIN_OK_BIZ_NO_CONN,
        LOGIN_OK_BIZ_CONNING, // 连接中
        LOGIN_OK_BIZ_OK_CONN,
        LOGIN_OK_BIZ_NO_CONN_SUP
    }
}
