/*
 * Connection-side passport service that moves the shared PassportStateHolder through the
 * connecting, connected, disconnected and suspended states, while the held passport info stays
 * unchanged. The checks combine the state with whether the token and uid are present. A logged-in
 * state with an empty token or uid can therefore still read as logged out.
 */
package com.solvimex.im.framework.passport

import com.solvimex.im.framework.passport.impl.IPassPortServiceConn

class PassportConnService(val passportStateHolder: PassportStateHolder) :
    IPassPortServiceConn {

    override fun login() {
        passportStateHolder.setState(PassportStateHolder.PassportState.LOGIN_OK_BIZ_OK_CONN)
    }

    override fun loginIng() {
        passportStateHolder.setState(PassportStateHolder.PassportState.LOGIN_OK_BIZ_CONNING)
    }

    override fun logout() {
        passportStateHolder.setState(PassportStateHolder.PassportState.LOGIN_OK_BIZ_NO_CONN)
    }

    override fun suspend() {
        passportStateHolder.setState(PassportStateHolder.PassportState.LOGIN_OK_BIZ_NO_CONN_SUP)
    }

    override fun isLogout(): Boolean {
        val state = passportStateHolder.getState()
        val passportInfo = passportStateHolder.passportInfo
        // True in any non-connected state except connecting, or whenever the token or uid is null
        // or empty.
        return state == PassportStateHolder.PassportState.LOGIN_OK_BIZ_NO_CONN
                || state == PassportStateHolder.PassportState.LOGOUT
                || state == PassportStateHolder.PassportState.LOGIN_OK_BIZ_NO_CONN_SUP
                || passportInfo?.token.isNullOrEmpty()
                || passportInfo?.uid.isNullOrEmpty()
    }

    override fun isNotLogin(): Boolean {
        val state = passportStateHolder.getState()
        val passportInfo = passportStateHolder.passportInfo
        // This check also fails on a missing token or uid. isLogin below checks only the state, so
        // both can be true at once.
        return state != PassportStateHolder.PassportState.LOGIN_OK_BIZ_OK_CONN
                || passportInfo?.token.isNullOrEmpty()
                || passportInfo?.uid.isNullOrEmpty()
    }

    override fun isLogin(): Boolean {
        return passportStateHolder.getState() == PassportStateHolder.PassportState.LOGIN_OK_BIZ_OK_CONN
    }

    override fun isLonging(): Boolean {
        return passportStateHolder.getState() == PassportStateHolder.PassportState.LOGIN_OK_BIZ_CONNING
    }

    override fun isSuspend(): Boolean {
        val state = passportStateHolder.getState()
        val passportInfo = passportStateHolder.passportInfo
        // Suspended counts only while both the token and uid are present.
        return state == PassportStateHolder.PassportState.LOGIN_OK_BIZ_NO_CONN_SUP
                && passportInfo?.token.isNullOrEmpty().not()
                && passportInfo?.uid.isNullOrEmpty().not()
    }

    /**
     * Reads the holder passed in, not this service's own holder.
     */
    fun needReLoginIM(stateHolder: PassportStateHolder): Boolean {
        val state = stateHolder.getState()
        val passportInfo = stateHolder.passportInfo
        // Missing credentials force a relogin whatever the state.
        if (passportInfo?.token.isNullOrEmpty() || passportInfo?.uid.isNullOrEmpty()) {
            return true
        }
        return when (state) {
            PassportStateHolder.PassportState.LOGIN_OK_BIZ_NO_CONN,
            PassportStateHolder.PassportState.LOGOUT -> true
            PassportStateHolder.PassportState.LOGIN_OK_BIZ_OK_CONN,
            PassportStateHolder.PassportState.LOGIN_OK_BIZ_CONNING,
            PassportStateHolder.PassportState.LOGIN_OK_BIZ_NO_CONN_SUP -> false
        }
    }

}
