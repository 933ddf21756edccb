/*
 * Function interface; call returns a value of type V.
 */
package com.solvimex.im.nim.listener

fun interface IMCallable<V> {
    fun call(): V
}
