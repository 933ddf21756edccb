package com.solvimex.im.framework.passport

/**
 * Describes a passport state change from prevState to nowState, together with passport info that
 * may be null.
 */
data class PassportEvent(val nowState:PassportStateHolder.PassportState,
                         val prevState:PassportStateHolder.PassportState,
                         val passportInfo:PassportInfo?
)
