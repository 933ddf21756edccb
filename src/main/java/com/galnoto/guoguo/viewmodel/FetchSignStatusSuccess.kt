/*
 * Hands a SignInStatusEntity from a successful sign-status fetch to the wrapped callback.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.entity.SignInStatusEntity

internal class FetchSignStatusSuccess(
    private val success: (SignInStatusEntity) -> Unit
) {
    suspend operator fun invoke(entity: SignInStatusEntity): Unit = success(entity)
}
