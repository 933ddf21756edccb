/*
 * No-op callback: invoking it has no effect.
 */
package cn.calravio.chatroom.activity

internal object OpenAlbumDismissCallback : () -> Unit {
    override fun invoke() {
    }
}
