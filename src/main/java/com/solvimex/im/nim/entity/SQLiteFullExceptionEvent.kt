/*
 * Mutable event holding one optional uid, which defaults to null rather than empty.
 */
package com.solvimex.im.nim.entity

data class SQLiteFullExceptionEvent(
    var uid: String? = null
)
