/*
 * A private singleton function with no arguments that does nothing when invoked.
 */
package com.bralazo.chat.fragment

private object ConfirmDeleteNoOp : () -> Unit {
    override fun invoke() {}
}
