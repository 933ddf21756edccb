package cn.calravio.usercenter.vm

internal class UnFollowRequest(private val model: UserCircleRecordViewModel, private val uid: String) {
    /**
     * Must run inside a coroutine; every invoke repeats the unFollow call for the same captured
     * uid.
     */
    suspend operator fun invoke() = model.resp.unFollow(uid)
}
