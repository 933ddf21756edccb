/*
 * Business-side passport service that records login and logout in the shared PassportStateHolder.
 * Logging in moves the holder only to the no-connection state, and the connection layer then
 * advances it.
 */
package com.solvimex.im.framework.passport

import com.solvimex.im.framework.passport.impl.IPassPortServiceBiz
import com.solvimex.im.framework.passport.log.PsLog

class PassportBizService(val passportStateHolder: PassportStateHolder) :
    IPassPortServiceBiz {

    override fun holdCache(passportInfo: PassportInfo) {
        passportStateHolder.holdCache(passportInfo)
    }

    /**
     * Any state other than LOGOUT counts, including the connecting, no-connection and suspended
     * states.
     */
    override fun isLogin(): Boolean {
        return passportStateHolder.getState() != PassportStateHolder.PassportState.LOGOUT
    }

    override fun isLogout(): Boolean {
        return passportStateHolder.getState() == PassportStateHolder.PassportState.LOGOUT
    }

    override fun login(passportInfo: PassportInfo) {
        // Logging in again with passport info equal to the held info changes nothing and only logs
        // a warning.
        if (passportStateHolder.passportInfo != passportInfo) {
            passportStateHolder.setState(
                PassportStateHolder.PassportState.LOGIN_OK_BIZ_NO_CONN,
                passportInfo
            )
        } else {
            PsLog.w("PASSPORT","login invalid $passportInfo")
        }
    }

    override fun logout() {
        passportStateHolder.setState(PassportStateHolder.PassportState.LOGOUT, null)
    }

}
