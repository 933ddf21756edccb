/*
 * Only invokes the supplied start callback, adding no behaviour of its own.
 */
package com.galnoto.guoguo.viewmodel

suspend fun enterRoomStart(start: () -> Unit) {
    start()
}
