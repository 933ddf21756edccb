package com.galnoto.guoguo.viewmodel

/**
 * Runs as a request starts.
 */
interface OnRequestStart {
    operator fun invoke()
}
