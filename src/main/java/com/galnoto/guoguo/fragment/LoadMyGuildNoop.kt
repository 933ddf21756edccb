/*
 * Zero-argument callback that does nothing when invoked.
 */
package com.galnoto.guoguo.fragment

internal object LoadMyGuildNoop : () -> Unit {
    override fun invoke() = Unit
}
