package cn.calravio.chatroom.vm

/**
 * The relate-status result is discarded; nothing is stored or shown.
 */
internal inline fun ignoreRoomRelateStatusResult() {
    // do nothing
}
