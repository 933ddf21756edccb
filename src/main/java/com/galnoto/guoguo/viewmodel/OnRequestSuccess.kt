package com.galnoto.guoguo.viewmodel

/**
 * Receives the data of a successful request.
 */
interface OnRequestSuccess<T> {
    operator fun invoke(data: T)
}
