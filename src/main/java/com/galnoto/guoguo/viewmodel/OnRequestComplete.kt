package com.galnoto.guoguo.viewmodel

/**
 * Runs once a request has ended, after its success or error step.
 */
interface OnRequestComplete {
    operator fun invoke()
}
