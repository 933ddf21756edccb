package cn.calravio.chatroom.activity

import cn.calravio.chatroom.game.QulebanGameSession
import kotlin.jvm.internal.FunctionReferenceImpl

internal class QulebanTraceEventRef(session: QulebanGameSession) :
    FunctionReferenceImpl(
        1,
        session,
        QulebanGameSession::class.java,
        "traceEvent",
        "traceEvent(Ljava/lang/String;)V",
        0
    ),
    (String) -> Unit {
    override fun invoke(p0: String) {
        (receiver as QulebanGameSession).traceEvent(p0)
    }
}
