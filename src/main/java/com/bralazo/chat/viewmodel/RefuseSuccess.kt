/*
 * Wraps a success callback as a suspend handler, passing the untyped result through.
 */
package com.bralazo.chat.viewmodel

internal class RefuseSuccess(private val success: (Any) -> Unit) {
    suspend operator fun invoke(o: Any) {
        success.invoke(o)
    }
}
