package cn.calravio.chatroom.vm

/**
 * Runs complete once per call, with nothing passed to it.
 */
private fun hourRankComplete(complete: () -> Unit) {
   complete()
}
