/*
 * Function interface that receives events of type T through onEvent.
 */
package com.solvimex.im.nim.listener

fun interface IMObserver<T> {

    fun onEvent(event: T)
}
