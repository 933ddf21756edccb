/*
 * Only invokes the supplied completion callback, adding no behaviour of its own.
 */
package com.galnoto.guoguo.viewmodel

suspend fun enterRoomComplete(complete: () -> Unit) {
    complete()
}
