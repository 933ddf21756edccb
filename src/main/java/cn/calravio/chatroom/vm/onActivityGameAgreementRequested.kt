package cn.calravio.chatroom.vm

// Intentionally does nothing.
internal fun onActivityGameAgreementRequested() {
}
