/*
 * Zero-argument callback whose empty body does nothing when invoked.
 */
package com.bralazo.chat.dialog

internal object ItemLongClickNoOp : () -> Unit {

    override fun invoke() {

    }
}
