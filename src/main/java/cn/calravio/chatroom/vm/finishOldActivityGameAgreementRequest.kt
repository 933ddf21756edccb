package cn.calravio.chatroom.vm

/**
 * Its body is empty, so calling it returns without suspending.
 */
suspend fun finishOldActivityGameAgreementRequest() {
    // Intentionally does nothing.
}
