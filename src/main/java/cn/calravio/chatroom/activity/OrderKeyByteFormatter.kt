/*
 * Renders one byte as two lowercase hex digits; for example, -1 gives ff and 10 gives 0a.
 */
package cn.calravio.chatroom.activity

internal object OrderKeyByteFormatter : (Byte) -> CharSequence {
    override fun invoke(byte: Byte): CharSequence {
        return String.format("%02x", byte)
    }
}
