/*
 * Adapts a plain success callback into a suspend handler, forwarding each result unchanged.
 */
package com.bralazo.chat.viewmodel

class AgreeTerminateOnSuccess(private val success: (result: Any) -> Unit) : suspend (Any) -> Unit {

    override suspend fun invoke(result: Any) {
        success.invoke(
            result
        )
    }

}
