/*
 * Adapts an optional no-argument callback to OnRequestComplete, doing nothing when the callback is
 * null.
 */
package com.galnoto.guoguo.viewmodel

class RankCharmWealthComplete(private val complete: (() -> Unit)?) :
    OnRequestComplete {

    override fun invoke() {
        complete?.invoke()
    }
}
