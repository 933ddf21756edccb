package com.bralazo.chat.presenter

import com.solvimex.im.nim.core.conversation.UkiConversation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Up to five IO workers drain one shared iterator, guarded by a common lock object.
internal fun CoroutineScope.fetchMissingUsers(missing: List<UkiConversation>, presenter: RoomConversationPresenter, accountUid: String, session: Long) {
    val pending = missing.iterator()
    val gate = Any()
    // An empty list launches no workers, and a list of three launches only three, so no worker
    // starts with nothing to take.
    repeat(minOf(5, missing.size)) {
        launch(Dispatchers.IO) { fetchMissingUserWorker(gate, presenter, accountUid, session, pending) }
    }
}
