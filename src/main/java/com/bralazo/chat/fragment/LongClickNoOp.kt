/*
 * Shared function object that does nothing when invoked.
 */
package com.bralazo.chat.fragment

private object LongClickNoOp : () -> Unit {
    override fun invoke() {
    }
}
