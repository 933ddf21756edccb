/*
 * A suspend wrapper that passes any result object to the given success callback.
 */
package com.bralazo.chat.viewmodel

internal class RefuseTerminateSuccess(private val success: (Any) -> Unit) {
    suspend operator fun invoke(o: Any) {
        success.invoke(o)
    }
}
