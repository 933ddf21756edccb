/*
 * Declares a callback that receives PassportEvent values through onEvent.
 */
package com.solvimex.im.framework.passport

interface PassportEventListener {
    fun onEvent(event: PassportEvent)
}
