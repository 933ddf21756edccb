/*
 * Logs a passport state change and posts it as a PassportEvent on the default EventBus. Every
 * subscriber registered there receives the new state, the previous state and the PassportInfo.
 */
package com.solvimex.im.framework.passport.impl

import com.solvimex.im.framework.passport.PassportEvent
import com.solvimex.im.framework.passport.PassportInfo
import com.solvimex.im.framework.passport.PassportStateHolder
import com.solvimex.im.framework.passport.log.PsLog
import org.greenrobot.eventbus.EventBus

internal interface IPassportObserver {
    fun notifyPassportStateChange(
        nowState: PassportStateHolder.PassportState,
        prevState: PassportStateHolder.PassportState,
        passportInfo: PassportInfo?
    ) {
        PsLog.i(
            "PASSPORT",
            "notifyPassportStateChange passportState : $nowState ," +
                    " prevState : $prevState passportInfo : $passportInfo"
        )
        EventBus.getDefault().post(PassportEvent(nowState, prevState, passportInfo))
    }
}
