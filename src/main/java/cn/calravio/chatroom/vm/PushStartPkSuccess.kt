/*
 * Forwards a possibly null PkRootEntity to the wrapped callback, skipped when that callback is
 * null.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PkRootEntity

internal class PushStartPkSuccess(
    private val success: ((PkRootEntity?) -> Unit)?
) {
    operator fun invoke(t: PkRootEntity?)  { success?.invoke(t) }
}
