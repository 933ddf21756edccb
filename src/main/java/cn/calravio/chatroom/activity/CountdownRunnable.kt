package cn.calravio.chatroom.activity

/**
 * [GameRoomActivity] 中 countdown 使用的空任务。
 */
class CountdownRunnable : Runnable {
    /**
     * Running this task has no effect.
     */
    override fun run() {
    }
}
