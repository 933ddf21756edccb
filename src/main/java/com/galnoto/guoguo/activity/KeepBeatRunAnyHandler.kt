/*
 * No-op callback that accepts any value and discards it.
 */
package com.galnoto.guoguo.activity

object KeepBeatRunAnyHandler : (Any) -> Unit {
    override fun invoke(keepBeat: Any) = Unit
}
