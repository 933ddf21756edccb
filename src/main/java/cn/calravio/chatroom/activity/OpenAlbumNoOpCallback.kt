package cn.calravio.chatroom.activity

/** No-op album callback. */
internal object OpenAlbumNoOpCallback : () -> Unit {
    /**
     * Stateless object, so one shared instance serves every caller.
     */
    override fun invoke() = Unit
}
