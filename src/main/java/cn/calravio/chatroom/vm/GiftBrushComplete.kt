package cn.calravio.chatroom.vm

/**
 * A null callback is skipped; completion has no other effect.
 */
internal fun giftBrushComplete(complete: (() -> Unit)?) {
    complete?.invoke()

}
