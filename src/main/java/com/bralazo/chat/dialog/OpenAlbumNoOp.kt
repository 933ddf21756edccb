/*
 * Zero-argument callback with an empty body, so invoking it has no effect.
 */
package com.bralazo.chat.dialog

internal object OpenAlbumNoOp : () -> Unit {

    override fun invoke() {

    }

}
