/*
 * A stateless no-argument callback whose invoke does nothing.
 */
package cn.calravio.chatroom.activity

object OpenAlbumNoOp : () -> Unit {
	override fun invoke() {}
}
