package cn.calravio.chatroom.vm

/**
 * Takes no arguments and changes no view-model state when called.
 */
fun ChatViewModel2.synthesisV2SwitchPlaceholder() {

}
