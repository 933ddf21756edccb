/*
 * Calling this object passes any response straight to the wrapped success callback.
 */
package com.galnoto.guoguo.viewmodel

internal class BindGeTuiCidSuccess(private val success: (Any) -> Unit) {
    suspend operator fun invoke(response: Any) = success.invoke(response)
}
