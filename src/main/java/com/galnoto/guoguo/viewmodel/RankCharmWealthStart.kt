/*
 * Wraps an optional start callback as OnRequestStart; a null callback makes invoke do nothing.
 */
package com.galnoto.guoguo.viewmodel

class RankCharmWealthStart(private val start: (() -> Unit)?) :
    OnRequestStart {

    override fun invoke() {
        start?.invoke()
    }
}
