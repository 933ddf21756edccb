/*
 * Adapter that forwards each trace message to the held session's traceEvent.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.game.QulebanGameSession

internal class QulebanTraceEventRef(private val session: QulebanGameSession) : (String) -> Unit {
    override fun invoke(p0: String) {
        session.traceEvent(p0)
    }
}
