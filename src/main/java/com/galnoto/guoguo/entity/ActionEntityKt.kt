/*
 * Hands the given action list unchanged to the callback, inlined at each call.
 */
package com.galnoto.guoguo.entity

inline fun produceActionList(list: List<ActionEntity>, callback: (List<ActionEntity>) -> Unit) {
    callback(list)
}
